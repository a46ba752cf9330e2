/*
 * Dagger module resolving GetTwoFactorAuthPreferencesUseCase to its interactor, which Dagger
 * injects from a binding outside this module.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.GetTwoFactorAuthPreferencesInteractor;
import com.belbetec.belbetec.domain.usecases.account.GetTwoFactorAuthPreferencesUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetTwoFactorAuthPreferencesUseCase} to {@link GetTwoFactorAuthPreferencesInteractor}.
 */
@Module(complete = false, library = true)
public class GetTwoFactorAuthPreferencesUseCaseModule {

    /**
     * Returned unchanged as the interface; there is no scope here, so each request yields whatever
     * the interactor binding produces.
     */
    @Provides
    GetTwoFactorAuthPreferencesUseCase provideGetTwoFactorAuthPreferencesUseCase(GetTwoFactorAuthPreferencesInteractor interactor) {
        return interactor;
    }
}
