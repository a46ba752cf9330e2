/*
 * Dagger module resolving GetVehicleFuelTypesUseCase to the interactor Dagger injects.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleFuelTypesUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleFuelTypesInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetVehicleFuelTypesUseCase} to {@link GetVehicleFuelTypesInteractor}.
 */
@Module(complete = false, library = true)
public class GetVehicleFuelTypesUseCaseModule {

    /**
     * Returns the parameter as the interface; the interactor must be bound elsewhere, since the
     * module is incomplete.
     */
    @Provides
    GetVehicleFuelTypesUseCase provideGetVehicleFuelTypesUseCase(GetVehicleFuelTypesInteractor interactor) {
        return interactor;
    }
}
