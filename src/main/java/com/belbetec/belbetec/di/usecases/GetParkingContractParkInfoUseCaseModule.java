/*
 * Dagger module supplying GetParkingContractParkInfoUseCase by returning the injected interactor,
 * so consumers see only the interface.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.contracts.GetParkingContractParkInfoInteractor;
import com.belbetec.belbetec.domain.usecases.contracts.GetParkingContractParkInfoUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetParkingContractParkInfoUseCase} to {@link GetParkingContractParkInfoInteractor}.
 */
@Module(complete = false, library = true)
public class GetParkingContractParkInfoUseCaseModule {

    /**
     * There is no scope here, so instance sharing follows the interactor's binding; the object
     * comes back unwrapped.
     */
    @Provides
    GetParkingContractParkInfoUseCase provideGetParkingContractParkInfoUseCase(GetParkingContractParkInfoInteractor interactor) {
        return interactor;
    }
}
