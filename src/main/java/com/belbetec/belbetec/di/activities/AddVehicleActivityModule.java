/*
 * Dagger module that makes AddVehicleActivity injectable and binds its presenter interface. The
 * five included use-case modules come with it, and complete = false lets every other dependency
 * resolve from the activity and root graphs.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.AddVehicleUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetVehicleBodyTypesUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetVehicleBrandsUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetVehicleModelsUseCaseModule;
import com.belbetec.belbetec.di.usecases.SuggestEnableGoAndParkForVehicleUseCaseModule;
import com.belbetec.belbetec.presentation.modules.vehicles.AddVehiclePresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.AddVehiclePresenterImpl;
import com.belbetec.belbetec.ui.modules.vehicles.AddVehicleActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Lets AddVehicleActivity be injected with its presenter.
 */
@Module(
        includes = {
                AddVehicleUseCaseModule.class,
                GetVehicleBodyTypesUseCaseModule.class,
                GetVehicleBrandsUseCaseModule.class,
                GetVehicleModelsUseCaseModule.class,
                SuggestEnableGoAndParkForVehicleUseCaseModule.class
        },
        injects = AddVehicleActivity.class,
        complete = false,
        library = true
)
public class AddVehicleActivityModule {

    // AddVehiclePresenterImpl is built by constructor injection, so its dependencies are listed on
    // that constructor. The binding is unscoped, so every injection gets a new presenter.
    @Provides
    AddVehiclePresenter provideAddVehiclePresenter(AddVehiclePresenterImpl presenter) {
        return presenter;
    }
}
