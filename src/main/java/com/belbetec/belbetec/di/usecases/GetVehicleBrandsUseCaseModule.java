/*
 * Dagger module supplying GetVehicleBrandsUseCase through its injected interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleBrandsUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleBrandsInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetVehicleBrandsUseCase} to {@link GetVehicleBrandsInteractor}.
 */
@Module(complete = false, library = true)
public class GetVehicleBrandsUseCaseModule {

    /**
     * An unscoped pass-through, so whether one instance is shared follows the interactor's
     * binding.
     */
    @Provides
    GetVehicleBrandsUseCase provideGetVehicleBrandsUseCase(GetVehicleBrandsInteractor interactor) {
        return interactor;
    }
}
