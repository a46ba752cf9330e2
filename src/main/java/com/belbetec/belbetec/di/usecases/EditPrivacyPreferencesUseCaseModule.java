/*
 * Dagger 1 module that adds one use-case binding, with library = true so it is not reported when
 * unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.EditPrivacyPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.account.EditPrivacyPreferencesInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link EditPrivacyPreferencesUseCase} to {@link EditPrivacyPreferencesInteractor}.
 */
@Module(complete = false, library = true)
public class EditPrivacyPreferencesUseCaseModule {

    /**
     * Hands back the interactor unchanged, so callers of the interface get whatever instance the
     * graph builds for it.
     */
    @Provides
    EditPrivacyPreferencesUseCase provideEditPrivacyPreferencesUseCase(EditPrivacyPreferencesInteractor interactor) {
        return interactor;
    }
}
