/*
 * Dagger 1 module mapping one use-case interface to its interactor. complete = false defers the
 * interactor's dependencies to the wider graph, and library = true tolerates the binding going
 * unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.RequestUserEmailChangeUseCase;
import com.belbetec.belbetec.domain.usecases.account.RequestUserEmailChangeInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link RequestUserEmailChangeUseCase} to {@link RequestUserEmailChangeInteractor}.
 */
@Module(complete = false, library = true)
public class RequestUserEmailChangeUseCaseModule {

    /**
     * No scope is declared, so whether instances are shared follows the interactor's own binding.
     */
    @Provides
    RequestUserEmailChangeUseCase provideRequestUserEmailChangeUseCase(RequestUserEmailChangeInteractor interactor) {
        return interactor;
    }
}
