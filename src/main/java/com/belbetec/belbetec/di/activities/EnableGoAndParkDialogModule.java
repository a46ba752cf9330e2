package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.vehicles.EnableGoAndParkDialogFragment;

import dagger.Module;

/**
 * Carries the values EnableGoAndParkDialogFragment opens with. EnableGoAndParkPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = EnableGoAndParkDialogFragment.class,
        complete = false,
        library = true
)
public class EnableGoAndParkDialogModule {

    private final Long vehicleId;

    public EnableGoAndParkDialogModule(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
