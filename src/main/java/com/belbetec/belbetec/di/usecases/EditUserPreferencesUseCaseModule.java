/*
 * Dagger 1 module that maps one use-case interface onto its interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.EditUserPreferencesInteractor;
import com.belbetec.belbetec.domain.usecases.account.EditUserPreferencesUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link EditUserPreferencesUseCase} to {@link EditUserPreferencesInteractor}.
 */
@Module(complete = false, library = true)
public class EditUserPreferencesUseCaseModule {

    /**
     * The interactor is resolved elsewhere in the graph and returned as is. This compiles only
     * because it implements the interface.
     */
    @Provides
    EditUserPreferencesUseCase provideEditUserPreferencesUseCase(EditUserPreferencesInteractor interactor) {
        return interactor;
    }
}
