/*
 * Dagger 1 module that makes an interactor injectable as its use-case interface. The interactor's
 * dependencies come from elsewhere (complete = false), and the binding may stay unused (library =
 * true).
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.auth.LoginInteractor;
import com.belbetec.belbetec.domain.usecases.auth.LoginUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link LoginUseCase} to {@link LoginInteractor}.
 */
@Module(complete = false, library = true)
public class LoginUseCaseModule {

    /**
     * Plain pass-through: the interactor Dagger built is returned as the interface.
     */
    @Provides
    LoginUseCase provideLoginUseCase(LoginInteractor interactor) {
        return interactor;
    }
}
