/*
 * Dagger module for VehicleInspectionStationProductListActivity that stores a
 * NewVehicleInspectionBookingViewModel and builds VehicleInspectionStationProductListPresenterImp
 * with it. The included module binds the use case that fetches a station's products; currency
 * formatting, string loading and the shared error and messaging collaborators come from other
 * modules under complete = false. The station-list module takes the same view-model type, so each
 * of the two screens can hand its presenter a booking object through its module.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetVehicleInspectionStationProductsUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.GetVehicleInspectionStationProductsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.itv.VehicleInspectionStationProductListPresenter;
import com.belbetec.belbetec.presentation.modules.itv.VehicleInspectionStationProductListPresenterImp;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.NewVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.itv.VehicleInspectionStationProductListActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the booking VehicleInspectionStationProductListActivity opens with to its presenter.
 */
@Module(
        injects = VehicleInspectionStationProductListActivity.class,
        includes = GetVehicleInspectionStationProductsUseCaseModule.class,
        complete = false,
        library = true
)
public class VehicleInspectionStationProductListActivityModule {

    /**
     * The same reference goes to every presenter this module instance provides; nothing here
     * copies or checks it.
     */
    private final NewVehicleInspectionBookingViewModel newVehicleInspectionBookingViewModel;

    /**
     * Must be constructed with the view model before Dagger can use this module, since it has no
     * no-argument constructor.
     */
    public VehicleInspectionStationProductListActivityModule(
            NewVehicleInspectionBookingViewModel newVehicleInspectionBookingViewModel) {
        this.newVehicleInspectionBookingViewModel = newVehicleInspectionBookingViewModel;
    }

    /**
     * Dagger resolves all nine parameters; the view model is appended from the field.
     */
    @Provides
    VehicleInspectionStationProductListPresenter provideVehicleInspectionStationProductListPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetVehicleInspectionStationProductsUseCase getVehicleInspectionStationProductsUseCase,
            CurrencyCollaborator currencyCollaborator, StringLoader stringLoader) {
        // Constructor order matches the parameter list, with newVehicleInspectionBookingViewModel
        // last.
        return new VehicleInspectionStationProductListPresenterImp(sdkErrorResolver, messageView,
                errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                getVehicleInspectionStationProductsUseCase, currencyCollaborator, stringLoader,
                newVehicleInspectionBookingViewModel);
    }
}
