/*
 * Dagger 1 module that adds one use-case binding and has no state of its own.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.viat.AssociateVehicleToMobeUseCase;
import com.belbetec.belbetec.domain.usecases.viat.AssociateVehicleToMobeInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link AssociateVehicleToMobeUseCase} to {@link AssociateVehicleToMobeInteractor}.
 */
@Module(complete = false, library = true)
public class AssociateVehicleToMobeUseCaseModule {

    /**
     * Returns the resolved interactor directly, which compiles only because it implements the
     * use-case interface. Instance sharing follows the interactor's own binding.
     */
    @Provides
    AssociateVehicleToMobeUseCase provideAssociateVehicleToMobeUseCase(AssociateVehicleToMobeInteractor interactor) {
        return interactor;
    }
}
