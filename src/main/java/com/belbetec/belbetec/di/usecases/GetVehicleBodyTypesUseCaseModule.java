/*
 * Dagger module resolving GetVehicleBodyTypesUseCase to an interactor imported from a different
 * package than the interface.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleBodyTypesUseCase;
import com.belbetec.belbetec.domain.usecases.vehicle.GetVehicleBodyTypesInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetVehicleBodyTypesUseCase} to {@link GetVehicleBodyTypesInteractor}.
 */
@Module(complete = false, library = true)
public class GetVehicleBodyTypesUseCaseModule {

    /**
     * This compiles only while that interactor implements this interface; it is returned
     * unchanged.
     */
    @Provides
    GetVehicleBodyTypesUseCase provideGetVehicleBodyTypesUseCase(GetVehicleBodyTypesInteractor interactor) {
        return interactor;
    }
}
