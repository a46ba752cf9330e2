/*
 * Dagger 1 module that adds one interface binding and holds no state of its own.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.DisableTwoFactorAuthByEmailInteractor;
import com.belbetec.belbetec.domain.usecases.account.DisableTwoFactorAuthByEmailUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link DisableTwoFactorAuthByEmailUseCase} to {@link DisableTwoFactorAuthByEmailInteractor}.
 */
@Module(complete = false, library = true)
public class DisableTwoFactorAuthByEmailUseCaseModule {

    /**
     * The graph resolves the interactor, and this method returns it unchanged. No scope is added
     * here, so sharing follows the interactor's binding.
     */
    @Provides
    DisableTwoFactorAuthByEmailUseCase provideDisableTwoFactorAuthByEmailUseCase(DisableTwoFactorAuthByEmailInteractor interactor) {
        return interactor;
    }
}
