/*
 * Dagger 1 module that adds a single use-case binding to the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicles.DeleteVehicleInteractor;
import com.belbetec.belbetec.domain.usecases.vehicles.DeleteVehicleUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link DeleteVehicleUseCase} to {@link DeleteVehicleInteractor}.
 */
@Module(complete = false, library = true)
public class DeleteVehicleUseCaseModule {

    /**
     * The interactor is resolved elsewhere and returned as is. It must implement the use-case
     * interface for this to compile.
     */
    @Provides
    DeleteVehicleUseCase provideDeleteVehicleUseCase(DeleteVehicleInteractor interactor) {
        return interactor;
    }
}
