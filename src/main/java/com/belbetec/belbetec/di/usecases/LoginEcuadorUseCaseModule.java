/*
 * Dagger 1 module mapping one use-case interface to its interactor. Because complete = false, the
 * interactor's needs are satisfied by other modules, and library = true accepts an unused binding.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.auth.LoginEcuadorUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LoginEcuadorInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link LoginEcuadorUseCase} to {@link LoginEcuadorInteractor}.
 */
@Module(complete = false, library = true)
public class LoginEcuadorUseCaseModule {

    /**
     * Returns the graph-supplied interactor unchanged, typed as the use case.
     */
    @Provides
    LoginEcuadorUseCase provideLoginEcuadorUseCase(LoginEcuadorInteractor interactor) {
        return interactor;
    }
}
