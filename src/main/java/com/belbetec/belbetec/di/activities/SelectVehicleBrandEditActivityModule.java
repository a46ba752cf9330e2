/*
 * Wires SelectVehicleBrandEditActivity. The module is created with a body type and publishes it as
 * a graph binding, while the presenter interface is bound to SelectVehicleBrandEditPresenterImpl,
 * which Dagger builds itself from the graph.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetVehicleBrandsUseCaseModule;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleBrandEditPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleBrandEditPresenterImpl;
import com.belbetec.belbetec.ui.modules.vehicles.SelectVehicleBrandEditActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = SelectVehicleBrandEditActivity.class,
        includes = GetVehicleBrandsUseCaseModule.class,
        complete = false,
        library = true
)
public class SelectVehicleBrandEditActivityModule {

    private final Vehicle.BodyType bodyType;

    public SelectVehicleBrandEditActivityModule(Vehicle.BodyType bodyType) {
        this.bodyType = bodyType;
    }

    /**
     * Any dependency in the graph that asks for Vehicle.BodyType gets this value. This is how a
     * class Dagger constructs itself, rather than one built in this module, can receive it.
     */
    @Provides
    Vehicle.BodyType provideBodyType() {
        return bodyType;
    }

    @Provides
    SelectVehicleBrandEditPresenter provideSelectVehicleBrandEditPresenter(SelectVehicleBrandEditPresenterImpl presenter) {
        return presenter;
    }
}
