/*
 * Dagger 1 module publishing an interactor through its use-case interface. complete = false lets
 * its dependencies come from other modules, and library = true allows this binding to have no
 * consumer.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.UpdateUserPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.account.UpdateUserPreferencesInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link UpdateUserPreferencesUseCase} to {@link UpdateUserPreferencesInteractor}.
 */
@Module(complete = false, library = true)
public class UpdateUserPreferencesUseCaseModule {

    /**
     * Callers that inject the use case receive exactly the interactor Dagger built here.
     */
    @Provides
    UpdateUserPreferencesUseCase provideUpdateUserPreferencesUseCase(UpdateUserPreferencesInteractor interactor) {
        return interactor;
    }
}
