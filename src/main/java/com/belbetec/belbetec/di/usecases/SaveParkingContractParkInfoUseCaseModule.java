/*
 * Dagger 1 module binding one use-case interface to its interactor. The interactor's dependencies
 * come from the wider graph (complete = false), and library = true tolerates the binding having no
 * consumer.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.contracts.SaveParkingContractParkInfoInteractor;
import com.belbetec.belbetec.domain.usecases.contracts.SaveParkingContractParkInfoUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link SaveParkingContractParkInfoUseCase} to {@link SaveParkingContractParkInfoInteractor}.
 */
@Module(complete = false, library = true)
public class SaveParkingContractParkInfoUseCaseModule {

    /**
     * Dagger supplies the interactor, and this returns that same object typed as the interface.
     */
    @Provides
    SaveParkingContractParkInfoUseCase provideSaveParkingContractParkInfoUseCase(SaveParkingContractParkInfoInteractor interactor) {
        return interactor;
    }
}
