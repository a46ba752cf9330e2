/*
 * Dagger module resolving GetVehicleModelsUseCase to the interactor Dagger injects.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleModelsUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleModelsInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetVehicleModelsUseCase} to {@link GetVehicleModelsInteractor}.
 */
@Module(complete = false, library = true)
public class GetVehicleModelsUseCaseModule {

    /**
     * Returns the injected object unchanged; its binding must come from outside this module.
     */
    @Provides
    GetVehicleModelsUseCase provideGetVehicleModelsUseCase(GetVehicleModelsInteractor interactor) {
        return interactor;
    }
}
