/*
 * Dagger module that makes SettingsMenuActivity injectable and binds the SettingsMenuPresenter
 * interface to the SettingsMenuPresenterImp instance the object graph supplies.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.presentation.modules.account.SettingsMenuPresenter;
import com.belbetec.belbetec.presentation.modules.account.SettingsMenuPresenterImp;
import com.belbetec.belbetec.ui.modules.account.SettingsMenuActivity;

import dagger.Module;
import dagger.Provides;

/**
 * complete = false lets the implementation's own dependencies be bound by other modules.
 */
@Module(
        injects = SettingsMenuActivity.class,
        complete = false,
        library = true
)
public class SettingsMenuActivityModule {

    @Provides
    SettingsMenuPresenter provideSettingsMenuPresenter(SettingsMenuPresenterImp presenter) {
        return presenter;
    }
}
