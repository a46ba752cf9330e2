/*
 * Dagger module that binds the my-vehicles use case interface to its interactor by a straight
 * return.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetMyVehiclesUseCase} to {@link GetMyVehiclesInteractor}.
 */
@Module(complete = false, library = true)
public class GetMyVehiclesUseCaseModule {

    /**
     * This provider has no scope, so one instance or many follows the interactor's binding.
     */
    @Provides
    GetMyVehiclesUseCase provideGetMyVehiclesUseCase(GetMyVehiclesInteractor interactor) {
        return interactor;
    }
}
