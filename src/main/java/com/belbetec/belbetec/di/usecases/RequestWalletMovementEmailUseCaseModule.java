/*
 * Dagger 1 module that publishes an interactor through its use-case interface. The interactor's
 * dependencies come from other modules (complete = false), and library = true lets the binding
 * stay unused without error.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link RequestWalletMovementEmailUseCase} to {@link RequestWalletMovementEmailInteractor}.
 */
@Module(complete = false, library = true)
public class RequestWalletMovementEmailUseCaseModule {

    /**
     * Returns the same interactor object Dagger supplied, typed as the interface, with no wrapper.
     */
    @Provides
    RequestWalletMovementEmailUseCase provideRequestWalletMovementEmailUseCase(RequestWalletMovementEmailInteractor interactor) {
        return interactor;
    }
}
