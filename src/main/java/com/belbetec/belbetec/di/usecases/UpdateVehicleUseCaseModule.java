/*
 * Dagger 1 module binding a use-case interface to its interactor. Dependencies come from the wider
 * graph (complete = false), and library = true tolerates the binding going unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicles.UpdateVehicleInteractor;
import com.belbetec.belbetec.domain.usecases.vehicles.UpdateVehicleUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link UpdateVehicleUseCase} to {@link UpdateVehicleInteractor}.
 */
@Module(complete = false, library = true)
public class UpdateVehicleUseCaseModule {

    /**
     * Returns the injected interactor typed as the interface.
     */
    @Provides
    UpdateVehicleUseCase provideUpdateVehicleUseCase(UpdateVehicleInteractor interactor) {
        return interactor;
    }
}
