package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.vehicles.MyVehiclesActivity;

import dagger.Module;

/**
 * Lets MyVehiclesActivity be injected; it asks the graph for nothing of its own yet.
 */
@Module(
        injects = MyVehiclesActivity.class,
        complete = false,
        library = true
)
public class MyVehiclesActivityModule {
}
