/*
 * Provides the fuel-type picker presenter. It receives shared error, message and auth
 * collaborators, the logout use case, the fuel-types use case from the included
 * GetVehicleFuelTypesUseCaseModule, a ViewModelFactory, and the fuel type this module was
 * constructed with. That value is fixed per module instance, so each dialog opening with a
 * different selection needs its own module added to the graph before injection.
 */
package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.di.usecases.GetVehicleFuelTypesUseCaseModule;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleFuelTypesUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleFuelTypePresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleFuelTypePresenterImpl;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.vehicles.SelectVehicleFuelTypeDialogFragment;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = SelectVehicleFuelTypeDialogFragment.class,
        includes = GetVehicleFuelTypesUseCaseModule.class,
        complete = false,
        library = true
)
public class SelectVehicleFuelTypeDialogFragmentModule {

    /**
     * Currently selected fuel type, passed through without a null check.
     */
    private final Vehicle.FuelType fuelTypeSelected;

    public SelectVehicleFuelTypeDialogFragmentModule(Vehicle.FuelType fuelTypeSelected) {
        this.fuelTypeSelected = fuelTypeSelected;
    }

    /**
     * Every argument except the stored fuel type is resolved from the graph by type. There is no
     * scope, so each request builds a new presenter.
     */
    @Provides
    SelectVehicleFuelTypePresenter provideSelectVehicleFuelTypePresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetVehicleFuelTypesUseCase getVehicleFuelTypesUseCase,
            ViewModelFactory viewModelFactory) {
        // fuelTypeSelected goes last in the constructor call.
        return new SelectVehicleFuelTypePresenterImpl(sdkErrorResolver, messageView,
                errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                getVehicleFuelTypesUseCase, viewModelFactory, fuelTypeSelected);
    }
}
