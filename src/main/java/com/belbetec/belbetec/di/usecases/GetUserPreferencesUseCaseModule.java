/*
 * Dagger module supplying GetUserPreferencesUseCase by returning the injected interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.GetUserPreferencesInteractor;
import com.belbetec.belbetec.domain.usecases.account.GetUserPreferencesUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetUserPreferencesUseCase} to {@link GetUserPreferencesInteractor}.
 */
@Module(complete = false, library = true)
public class GetUserPreferencesUseCaseModule {

    /**
     * There is no wrapping or state; library = true lets this binding stand even if nothing
     * injects it.
     */
    @Provides
    GetUserPreferencesUseCase provideGetUserPreferencesUseCase(GetUserPreferencesInteractor interactor) {
        return interactor;
    }
}
