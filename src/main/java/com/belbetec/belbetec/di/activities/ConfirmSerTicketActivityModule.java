/*
 * Builds the presenter that confirms a new SerTicket. The module holds the NewSerTicketViewModel
 * it was constructed with. Four included modules supply the GetVehicle, GetReverseGeocoding,
 * NewSerTicket and RechargeWallet use cases. The provider also draws a ViewModelFactory,
 * EventTracker, StringLoader and EnvironmentalLabelViewCollaborator from the graph. When
 * ConfirmSerTicketActivity is injected, the provider passes all of these to
 * ConfirmSerTicketPresenterImpl, with the stored view model placed in the middle of the list.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetReverseGeocodingUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetVehicleUseCaseModule;
import com.belbetec.belbetec.di.usecases.NewSerTicketUseCaseModule;
import com.belbetec.belbetec.di.usecases.RechargeWalletUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.location.GetReverseGeocodingUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletUseCase;
import com.belbetec.belbetec.domain.usecases.ser.NewSerTicketUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.park.ConfirmSerTicketPresenter;
import com.belbetec.belbetec.presentation.modules.park.ConfirmSerTicketPresenterImpl;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.NewSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.EnvironmentalLabelViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.park.ConfirmSerTicketActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = ConfirmSerTicketActivity.class,
        includes = {
                GetVehicleUseCaseModule.class,
                GetReverseGeocodingUseCaseModule.class,
                NewSerTicketUseCaseModule.class,
                RechargeWalletUseCaseModule.class
        },
        complete = false,
        library = true
)
public class ConfirmSerTicketActivityModule {

    // The reference given to the constructor is the one every presenter from this module receives.
    // The module makes no copy, so presenters built from one module instance share it.
    private final NewSerTicketViewModel newSerTicketViewModel;

    public ConfirmSerTicketActivityModule(NewSerTicketViewModel newSerTicketViewModel) {
        this.newSerTicketViewModel = newSerTicketViewModel;
    }

    // Unscoped, so each request builds a new presenter around the same stored view model.
    @Provides
    ConfirmSerTicketPresenter provideConfirmSerTicketPresenter(SdkErrorResolver sdkErrorResolver,
            MessageView messageView, ErrorTranslator errorTranslator,
            ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
            LogoutUseCase logoutUseCase, GetVehicleUseCase getVehicleUseCase,
            GetReverseGeocodingUseCase getReverseGeocodingUseCase,
            NewSerTicketUseCase newSerTicketUseCase, RechargeWalletUseCase rechargeWalletUseCase,
            ViewModelFactory viewModelFactory, EventTracker eventTracker, StringLoader stringLoader,
            EnvironmentalLabelViewCollaborator environmentalLabelViewCollaborator) {
        // The view model goes after the recharge use case and before the ViewModelFactory, not at
        // the end as the ids do in the other modules. The presenter constructor's parameter order
        // decides this.
        return new ConfirmSerTicketPresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getVehicleUseCase,
                getReverseGeocodingUseCase, newSerTicketUseCase, rechargeWalletUseCase,
                newSerTicketViewModel, viewModelFactory, eventTracker, stringLoader,
                environmentalLabelViewCollaborator);
    }
}
