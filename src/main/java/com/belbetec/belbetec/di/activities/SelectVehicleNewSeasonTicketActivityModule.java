/*
 * Dagger 1 module for the new season ticket vehicle selection screen. It is built around a
 * NewSeasonTicketViewModel and supplies SelectVehiclePresenter as a
 * SelectVehicleNewSeasonTicketPresenterImp. That presenter combines the view model with services
 * and use cases that are bound elsewhere in the graph.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.CheckSeasonTicketAvailabilityUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetMyVehiclesUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.CheckSeasonTicketAvailabilityUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.purchaseseasonticket.SelectVehicleNewSeasonTicketPresenterImp;
import com.belbetec.belbetec.presentation.modules.purchaseseasonticket.viewmodels.NewSeasonTicketViewModel;
import com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehiclePresenter;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.purchaseseasonticket.SelectVehicleNewSeasonTicketActivity;

import dagger.Module;
import dagger.Provides;

/**
 * complete = false lets the module depend on bindings it does not supply itself, such as
 * SdkErrorResolver. library = true keeps unused bindings from being flagged. injects names the
 * activity whose fields this graph fills.
 */
@Module(complete = false,
        library = true,
        includes = {GetMyVehiclesUseCaseModule.class, CheckSeasonTicketAvailabilityUseCaseModule.class},
        injects = SelectVehicleNewSeasonTicketActivity.class)
public class SelectVehicleNewSeasonTicketActivityModule {

    // Set only by the constructor and passed to every presenter this module creates, so all
    // presenters built from one module instance share the same view model.
    private NewSeasonTicketViewModel newSeasonTicketViewModel;

    public SelectVehicleNewSeasonTicketActivityModule(NewSeasonTicketViewModel newSeasonTicketViewModel) {
        this.newSeasonTicketViewModel = newSeasonTicketViewModel;
    }

    // Not annotated as a singleton, so each request builds a new presenter. The view model is the
    // only constructor argument not taken from the graph, and it goes between the availability use
    // case and the view model factory.
    @Provides
    SelectVehiclePresenter providesSelectVehiclePresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                          ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                                          LogoutUseCase logoutUseCase, GetMyVehiclesUseCase getMyVehiclesUseCase,
                                                          CheckSeasonTicketAvailabilityUseCase checkSeasonTicketAvailabilityUseCase,
                                                          ViewModelFactory viewModelFactory) {
        return new SelectVehicleNewSeasonTicketPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getMyVehiclesUseCase, checkSeasonTicketAvailabilityUseCase,
                newSeasonTicketViewModel, viewModelFactory);
    }
}
