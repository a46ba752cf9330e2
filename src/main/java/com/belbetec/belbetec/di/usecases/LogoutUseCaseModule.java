/*
 * Dagger 1 module that binds one interactor to its use-case type. complete = false defers the
 * interactor's dependencies to other modules, and library = true allows the binding to be unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link LogoutUseCase} to {@link LogoutInteractor}.
 */
@Module(complete = false, library = true)
public class LogoutUseCaseModule {

    /**
     * No scope is set, so instance sharing follows whatever binding the interactor itself has.
     */
    @Provides
    LogoutUseCase provideLogoutUseCase(LogoutInteractor interactor) {
        return interactor;
    }
}
