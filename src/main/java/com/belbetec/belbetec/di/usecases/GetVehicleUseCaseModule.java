/*
 * Dagger module supplying GetVehicleUseCase through its injected interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetVehicleUseCase} to {@link GetVehicleInteractor}.
 */
@Module(complete = false, library = true)
public class GetVehicleUseCaseModule {

    /**
     * An unscoped pass-through, so sharing follows the interactor's binding.
     */
    @Provides
    GetVehicleUseCase provideGetVehicleUseCase(GetVehicleInteractor interactor) {
        return interactor;
    }
}
