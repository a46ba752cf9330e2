package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.vehicles.AddVehicleActivity;

import dagger.Module;

/**
 * Lets AddVehicleActivity be injected. AddVehiclePresenter has no implementation in the tree yet,
 * so no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = AddVehicleActivity.class,
        complete = false,
        library = true
)
public class AddVehicleActivityModule {
}
