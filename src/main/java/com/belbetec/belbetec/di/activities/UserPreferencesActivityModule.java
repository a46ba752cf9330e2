package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.account.UserPreferencesActivity;

import dagger.Module;

/**
 * Lets UserPreferencesActivity be injected. UserPreferencesPresenter has no implementation in the
 * tree yet, so no presenter is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = UserPreferencesActivity.class,
        complete = false,
        library = true
)
public class UserPreferencesActivityModule {
}
