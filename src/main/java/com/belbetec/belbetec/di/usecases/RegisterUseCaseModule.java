/*
 * Dagger 1 module that binds one use-case interface to its interactor. Dependencies come from
 * other modules (complete = false), and unused bindings are allowed (library = true).
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.auth.RegisterUseCase;
import com.belbetec.belbetec.domain.usecases.auth.RegisterInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link RegisterUseCase} to {@link RegisterInteractor}.
 */
@Module(complete = false, library = true)
public class RegisterUseCaseModule {

    /**
     * Returns the injected interactor typed as the interface.
     */
    @Provides
    RegisterUseCase provideRegisterUseCase(RegisterInteractor interactor) {
        return interactor;
    }
}
