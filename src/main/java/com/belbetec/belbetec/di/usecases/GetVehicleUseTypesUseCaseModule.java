/*
 * Dagger module resolving GetVehicleUseTypesUseCase to its injected interactor, with no state of
 * its own.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseTypesUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseTypesInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetVehicleUseTypesUseCase} to {@link GetVehicleUseTypesInteractor}.
 */
@Module(complete = false, library = true)
public class GetVehicleUseTypesUseCaseModule {

    /**
     * This runs on each request; the interactor must implement this interface and is returned
     * unchanged.
     */
    @Provides
    GetVehicleUseTypesUseCase provideGetVehicleUseTypesUseCase(GetVehicleUseTypesInteractor interactor) {
        return interactor;
    }
}
