/*
 * Dagger 1 module making an interactor injectable as its use case. complete = false defers
 * dependencies to other modules, and library = true tolerates no consumer.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.auth.SocialLoginUseCase;
import com.belbetec.belbetec.domain.usecases.auth.SocialLoginInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link SocialLoginUseCase} to {@link SocialLoginInteractor}.
 */
@Module(complete = false, library = true)
public class SocialLoginUseCaseModule {

    /**
     * Returns the injected interactor typed as the interface.
     */
    @Provides
    SocialLoginUseCase provideSocialLoginUseCase(SocialLoginInteractor interactor) {
        return interactor;
    }
}
