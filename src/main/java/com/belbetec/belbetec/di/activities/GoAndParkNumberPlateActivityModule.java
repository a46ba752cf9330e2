/*
 * Wires GoAndParkNumberPlateActivity's presenter to one parking and a selected entrance of it.
 * Five included modules supply the use cases for loading the parking, listing vehicles with
 * auto-open, creating a rotation contract, the Desambiguate-or-open-door step and opening the door
 * of a contract. An EventTracker, a ViewModelFactory and a StringLoader are taken from the wider
 * graph. Each injection builds a GoAndParkNumberPlatePresenterImp from all of these plus the two
 * stored identifiers.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.CreateRotationContractUseCaseModule;
import com.belbetec.belbetec.di.usecases.DesambiguateOrOpenDoorOfContractUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetParkingUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetVehiclesWithAutoOpenUseCaseModule;
import com.belbetec.belbetec.di.usecases.OpenDoorOfContractUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.CreateRotationContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.DesambiguateOrOpenDoorOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.GetParkingUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehiclesWithAutoOpenUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.goandpark.GoAndParkNumberPlatePresenter;
import com.belbetec.belbetec.presentation.modules.goandpark.GoAndParkNumberPlatePresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.goandpark.GoAndParkNumberPlateActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import dagger.Module;
import dagger.Provides;

/**
 * Every listed module enters the graph whenever this one does; because library = true, a binding
 * from them that the presenter stops using is not reported as an error.
 */
@Module(
        injects = GoAndParkNumberPlateActivity.class,
        includes = {
                GetParkingUseCaseModule.class,
                GetVehiclesWithAutoOpenUseCaseModule.class,
                CreateRotationContractUseCaseModule.class,
                DesambiguateOrOpenDoorOfContractUseCaseModule.class,
                OpenDoorOfContractUseCaseModule.class
        },
        complete = false,
        library = true
)
public class GoAndParkNumberPlateActivityModule {

    // Parking id as a Long, kept under the name parkingIdd; it comes before the entrance id both
    // in the constructor and in the presenter call.
    private final Long parkingIdd;
    // The entrance id is a String, unlike the Long parking id, so the two cannot be swapped by
    // mistake in the presenter call.
    private final String parkingEntranceSelectedId;

    public GoAndParkNumberPlateActivityModule(Long parkingIdd, String parkingEntranceSelectedId) {
        this.parkingIdd = parkingIdd;
        this.parkingEntranceSelectedId = parkingEntranceSelectedId;
    }

    // Takes fourteen graph-supplied parameters and has no scope annotation, so the presenter
    // itself is new on each injection.
    @Provides
    GoAndParkNumberPlatePresenter provideGoAndParkNumberPlatePresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetParkingUseCase getParkingUseCase,
            GetVehiclesWithAutoOpenUseCase getVehiclesWithAutoOpenUseCase,
            CreateRotationContractUseCase createRotationContractUseCase,
            DesambiguateOrOpenDoorOfContractUseCase desambiguateOrOpenDoorOfContractUseCase,
            OpenDoorOfContractUseCase openDoorOfContractUseCase, EventTracker eventTracker,
            ViewModelFactory viewModelFactory, StringLoader stringLoader) {
        // The two module fields go last, parking id and then entrance id, after the tracker,
        // factory and string loader.
        return new GoAndParkNumberPlatePresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getParkingUseCase,
                getVehiclesWithAutoOpenUseCase, createRotationContractUseCase,
                desambiguateOrOpenDoorOfContractUseCase, openDoorOfContractUseCase, eventTracker,
                viewModelFactory, stringLoader, parkingIdd, parkingEntranceSelectedId);
    }
}
