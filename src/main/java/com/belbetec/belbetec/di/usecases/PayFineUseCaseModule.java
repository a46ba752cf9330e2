/*
 * Dagger 1 module that publishes one interactor as its use case. complete = false lets its
 * dependencies come from elsewhere, and library = true permits it to go unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.fines.PayFineUseCase;
import com.belbetec.belbetec.domain.usecases.fines.PayFineInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link PayFineUseCase} to {@link PayFineInteractor}.
 */
@Module(complete = false, library = true)
public class PayFineUseCaseModule {

    /**
     * Returns the graph-built interactor typed as the interface.
     */
    @Provides
    PayFineUseCase providePayFineUseCase(PayFineInteractor interactor) {
        return interactor;
    }
}
