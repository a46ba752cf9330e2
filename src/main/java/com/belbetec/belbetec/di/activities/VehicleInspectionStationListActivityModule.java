/*
 * Dagger module for VehicleInspectionStationListActivity that holds a
 * NewVehicleInspectionBookingViewModel and builds VehicleInspectionStationListPresenterImp with
 * it. The included modules bind the station-search and last-user-position use cases; the
 * view-model factory, string loader, event tracker, product navigator and shared error and
 * messaging collaborators must come from other modules. Because the module keeps a single
 * view-model reference, every presenter it provides is handed that same object.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetLastUserPositionUseCaseModule;
import com.belbetec.belbetec.di.usecases.SearchVehicleInspectionStationsUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.location.GetLastUserPositionUseCase;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.SearchVehicleInspectionStationsUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.itv.VehicleInspectionStationListPresenter;
import com.belbetec.belbetec.presentation.modules.itv.VehicleInspectionStationListPresenterImp;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.NewVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.itv.VehicleInspectionStationListActivity;
import com.belbetec.belbetec.ui.modules.itv.actioncommand.VehicleInspectionProductNavigator;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the booking VehicleInspectionStationListActivity opens with to its presenter.
 */
@Module(
        injects = VehicleInspectionStationListActivity.class,
        includes = {SearchVehicleInspectionStationsUseCaseModule.class, GetLastUserPositionUseCaseModule.class},
        complete = false,
        library = true
)
public class VehicleInspectionStationListActivityModule {

    // Held by reference and not copied here; whatever instance the screen passes in is the one
    // given to the presenter.
    private final NewVehicleInspectionBookingViewModel newVehicleInspectionBookingViewModel;

    // No null check; a null view model is passed straight through.
    public VehicleInspectionStationListActivityModule(NewVehicleInspectionBookingViewModel newVehicleInspectionBookingViewModel) {
        this.newVehicleInspectionBookingViewModel = newVehicleInspectionBookingViewModel;
    }

    // Dagger resolves all twelve parameters; the view model becomes the thirteenth constructor
    // argument and comes from this module instead.
    @Provides
    VehicleInspectionStationListPresenter provideVehicleInspectionStationListPresenter(SdkErrorResolver sdkErrorResolver,
            MessageView messageView, ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            SearchVehicleInspectionStationsUseCase searchVehicleInspectionStationsUseCase,
            GetLastUserPositionUseCase getLastUserPositionUseCase, ViewModelFactory viewModelFactory,
            StringLoader stringLoader, EventTracker eventTracker,
            VehicleInspectionProductNavigator vehicleInspectionProductNavigator) {
        // A new presenter per call; arguments follow the parameter order above.
        return new VehicleInspectionStationListPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, searchVehicleInspectionStationsUseCase,
                getLastUserPositionUseCase, viewModelFactory, stringLoader, eventTracker,
                vehicleInspectionProductNavigator, newVehicleInspectionBookingViewModel);
    }
}
