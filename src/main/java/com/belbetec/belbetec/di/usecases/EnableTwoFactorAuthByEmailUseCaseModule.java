/*
 * Dagger 1 module that adds one interface binding and holds no state of its own.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.EnableTwoFactorAuthByEmailInteractor;
import com.belbetec.belbetec.domain.usecases.account.EnableTwoFactorAuthByEmailUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link EnableTwoFactorAuthByEmailUseCase} to {@link EnableTwoFactorAuthByEmailInteractor}.
 */
@Module(complete = false, library = true)
public class EnableTwoFactorAuthByEmailUseCaseModule {

    /**
     * The graph resolves the interactor, which complete = false allows to live in another module,
     * and this method returns it unchanged.
     */
    @Provides
    EnableTwoFactorAuthByEmailUseCase provideEnableTwoFactorAuthByEmailUseCase(EnableTwoFactorAuthByEmailInteractor interactor) {
        return interactor;
    }
}
