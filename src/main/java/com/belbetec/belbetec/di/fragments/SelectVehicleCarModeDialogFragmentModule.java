package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.ui.modules.contracts.SelectVehicleCarModeDialogFragment;

import dagger.Module;

/**
 * Lets SelectVehicleCarModeDialogFragment be injected. SelectVehicleCarModeDialogPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module.
 */
@Module(
        injects = SelectVehicleCarModeDialogFragment.class,
        complete = false,
        library = true
)
public class SelectVehicleCarModeDialogFragmentModule {
}
