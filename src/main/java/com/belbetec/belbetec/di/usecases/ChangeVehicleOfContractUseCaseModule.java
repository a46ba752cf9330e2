/*
 * Dagger 1 module that adds one use-case binding and holds no state.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.contracts.ChangeVehicleOfContractInteractor;
import com.belbetec.belbetec.domain.usecases.contracts.ChangeVehicleOfContractUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link ChangeVehicleOfContractUseCase} to {@link ChangeVehicleOfContractInteractor}.
 */
@Module(complete = false, library = true)
public class ChangeVehicleOfContractUseCaseModule {

    /**
     * The interactor comes from elsewhere in the graph, which complete = false permits, and is
     * returned unchanged as the interface type.
     */
    @Provides
    ChangeVehicleOfContractUseCase provideChangeVehicleOfContractUseCase(ChangeVehicleOfContractInteractor interactor) {
        return interactor;
    }
}
