/*
 * Dagger 1 module that adds a single use-case binding to the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicles.AddVehicleUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.AddVehicleInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link AddVehicleUseCase} to {@link AddVehicleInteractor}.
 */
@Module(complete = false, library = true)
public class AddVehicleUseCaseModule {

    /**
     * The interactor is returned as is. With no scope annotation, its reuse depends only on how
     * the interactor is bound.
     */
    @Provides
    AddVehicleUseCase provideAddVehicleUseCase(AddVehicleInteractor interactor) {
        return interactor;
    }
}
