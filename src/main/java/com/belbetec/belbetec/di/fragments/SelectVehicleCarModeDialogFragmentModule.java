package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.di.usecases.GetMyVehiclesUseCaseModule;
import com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehicleCarModeDialogPresenter;
import com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehicleCarModeDialogPresenterImp;
import com.belbetec.belbetec.ui.modules.contracts.SelectVehicleCarModeDialogFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Lets SelectVehicleCarModeDialogFragment be injected. SelectVehicleCarModeDialogPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module.
 */
@Module(
        includes = {
                GetMyVehiclesUseCaseModule.class
        },
        injects = SelectVehicleCarModeDialogFragment.class,
        complete = false,
        library = true
)
public class SelectVehicleCarModeDialogFragmentModule {

    @Provides
    SelectVehicleCarModeDialogPresenter provideSelectVehicleCarModeDialogPresenter(SelectVehicleCarModeDialogPresenterImp presenter) {
        return presenter;
    }
}
