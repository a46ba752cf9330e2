/*
 * Dagger module resolving the parking use case to its injected interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.parkings.GetParkingUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.GetParkingInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetParkingUseCase} to {@link GetParkingInteractor}.
 */
@Module(complete = false, library = true)
public class GetParkingUseCaseModule {

    /**
     * A pass-through: the parameter is returned as the interface with no extra setup.
     */
    @Provides
    GetParkingUseCase provideGetParkingUseCase(GetParkingInteractor interactor) {
        return interactor;
    }
}
