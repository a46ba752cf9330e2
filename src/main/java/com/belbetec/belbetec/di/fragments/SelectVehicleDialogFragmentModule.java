package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.ui.modules.contracts.SelectVehicleDialogFragment;

import dagger.Module;

/**
 * Carries the values SelectVehicleDialogFragment opens with. SelectVehicleDialogPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = SelectVehicleDialogFragment.class,
        complete = false,
        library = true
)
public class SelectVehicleDialogFragmentModule {

    private final Long preselectVehicleId;

    public SelectVehicleDialogFragmentModule(Long preselectVehicleId) {
        this.preselectVehicleId = preselectVehicleId;
    }
}
