/*
 * Dagger 1 module exposing one interactor under its use-case type. complete = false defers
 * dependencies to other modules, and library = true permits an unused binding.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.auth.RecoverPasswordInteractor;
import com.belbetec.belbetec.domain.usecases.auth.RecoverPasswordUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link RecoverPasswordUseCase} to {@link RecoverPasswordInteractor}.
 */
@Module(complete = false, library = true)
public class RecoverPasswordUseCaseModule {

    /**
     * No wrapping or scope: the interactor is returned as the interface, and its own binding
     * decides sharing.
     */
    @Provides
    RecoverPasswordUseCase provideRecoverPasswordUseCase(RecoverPasswordInteractor interactor) {
        return interactor;
    }
}
