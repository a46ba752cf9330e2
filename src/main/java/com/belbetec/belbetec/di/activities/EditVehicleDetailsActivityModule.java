package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.vehicles.EditVehicleDetailsActivity;

import dagger.Module;

/**
 * Carries the values EditVehicleDetailsActivity opens with. EditVehicleDetailsPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = EditVehicleDetailsActivity.class,
        complete = false,
        library = true
)
public class EditVehicleDetailsActivityModule {

    private final Long vehicleId;

    public EditVehicleDetailsActivityModule(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
