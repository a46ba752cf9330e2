package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.vehicles.MyVehiclesFragment;

import dagger.Module;

/**
 * Lets MyVehiclesFragment be injected. MyVehiclesPresenter has no implementation in the tree yet,
 * so no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = MyVehiclesFragment.class,
        complete = false,
        library = true
)
public class MyVehiclesFragmentModule {
}
