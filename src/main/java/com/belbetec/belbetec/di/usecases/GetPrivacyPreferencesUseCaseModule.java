/*
 * Dagger module that supplies GetPrivacyPreferencesUseCase by returning its injected interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.GetPrivacyPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.account.GetPrivacyPreferencesInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetPrivacyPreferencesUseCase} to {@link GetPrivacyPreferencesInteractor}.
 */
@Module(complete = false, library = true)
public class GetPrivacyPreferencesUseCaseModule {

    /**
     * The interface type hides the interactor from consumers; library = true keeps this binding
     * legal even if nothing requests it.
     */
    @Provides
    GetPrivacyPreferencesUseCase provideGetPrivacyPreferencesUseCase(GetPrivacyPreferencesInteractor interactor) {
        return interactor;
    }
}
