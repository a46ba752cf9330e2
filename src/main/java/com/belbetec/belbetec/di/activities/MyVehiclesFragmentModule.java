/*
 * Contributes the list and delete vehicle use cases to the graph and binds MyVehiclesPresenter to
 * its implementation; the module holds no state of its own.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.DeleteVehicleUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetMyVehiclesUseCaseModule;
import com.belbetec.belbetec.presentation.modules.vehicles.MyVehiclesPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.MyVehiclesPresenterImpl;
import com.belbetec.belbetec.ui.modules.vehicles.MyVehiclesFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Lets MyVehiclesFragment be injected with its presenter.
 */
@Module(
        includes = {
                GetMyVehiclesUseCaseModule.class,
                DeleteVehicleUseCaseModule.class
        },
        injects = MyVehiclesFragment.class,
        complete = false,
        library = true
)
public class MyVehiclesFragmentModule {

    // Pass-through binding: whatever the graph builds for MyVehiclesPresenterImpl is returned
    // unchanged as the interface.
    @Provides
    MyVehiclesPresenter provideMyVehiclesPresenter(MyVehiclesPresenterImpl presenter) {
        return presenter;
    }
}
