package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.vehicles.VehicleDetailActivity;

import dagger.Module;

/**
 * Carries the values VehicleDetailActivity opens with. VehicleDetailPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = VehicleDetailActivity.class,
        complete = false,
        library = true
)
public class VehicleDetailActivityModule {

    private final Long vehicleId;

    public VehicleDetailActivityModule(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
