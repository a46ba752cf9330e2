/*
 * Binds the privacy preferences presenter interface to its implementation for
 * PrivacyPreferencesActivity. The included modules supply use cases to read and to edit those
 * preferences.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.EditPrivacyPreferencesUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetPrivacyPreferencesUseCaseModule;
import com.belbetec.belbetec.presentation.modules.account.PrivacyPreferencesPresenter;
import com.belbetec.belbetec.presentation.modules.account.PrivacyPreferencesPresenterImp;
import com.belbetec.belbetec.ui.modules.account.PrivacyPreferencesActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = PrivacyPreferencesActivity.class,
        includes = {
                GetPrivacyPreferencesUseCaseModule.class,
                EditPrivacyPreferencesUseCaseModule.class
        },
        complete = false,
        library = true
)
public class PrivacyPreferencesActivityModule {

    // Holds no launch values, so the implementation Dagger builds from its own constructor is
    // returned unchanged.
    @Provides
    PrivacyPreferencesPresenter providePrivacyPreferencesPresenter(
            PrivacyPreferencesPresenterImp presenter) {
        return presenter;
    }
}
