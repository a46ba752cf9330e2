/*
 * Dagger 1 module for SerTicketCompleteActivity. It keeps a ticket, a zone and an address given at
 * construction and supplies a NewParkingActionCompletePresenter. Each presenter combines those
 * three values with twelve services resolved from the graph.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.di.usecases.GetSerTicketBannerUseCaseModule;
import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.banners.GetSerTicketBannerUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.park.NewParkingActionCompletePresenter;
import com.belbetec.belbetec.presentation.modules.park.NewParkingActionCompletePresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.park.SerTicketCompleteActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import dagger.Module;
import dagger.Provides;

/**
 * With complete set to false, the services in the provider signature may be bound elsewhere in the
 * graph. includes brings in the binding for the banner use case.
 */
@Module(
        injects = {SerTicketCompleteActivity.class},
        includes = {GetSerTicketBannerUseCaseModule.class},
        complete = false
)
public class SerTicketCompleteActivityModule {

    private SerTicket serTicket;
    private final SerZone parkZone;
    private final Address parkAddress;

    // The three values are stored as given, with no null checks, and every presenter this module
    // provides receives the same references.
    public SerTicketCompleteActivityModule(SerTicket serTicket, SerZone parkZone, Address parkAddress) {
        this.serTicket = serTicket;
        this.parkZone = parkZone;
        this.parkAddress = parkAddress;
    }

    // There is no scope annotation, so the graph calls this method again for each presenter
    // request.
    @Provides
    public NewParkingActionCompletePresenter provideNewParkingActionCompletePresenter(
            SdkErrorResolver sdkErrorResolver,
            MessageView messageView,
            ErrorTranslator errorTranslator,
            ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator,
            LogoutUseCase logoutUseCase,
            ViewModelFactory viewModelFactory,
            GetSerTicketBannerUseCase getSerTicketBannerUseCase,
            EventTracker eventTracker,
            StringLoader stringLoader,
            Config config,
            CustomFeatures customFeatures) {
        // The constructor order differs from the parameter list: config comes before stringLoader,
        // and the three module fields come last. Keep this order if either signature changes.
        return new NewParkingActionCompletePresenterImpl(
                sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator,
                logoutUseCase, viewModelFactory, getSerTicketBannerUseCase, eventTracker, config,
                stringLoader, customFeatures, serTicket, parkZone, parkAddress
        );
    }
}
