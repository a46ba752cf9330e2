/*
 * Dagger module that makes UserPreferencesActivity injectable, binds UserPreferencesPresenter to
 * the UserPreferencesPresenterImp the graph supplies, and includes the modules for the get and
 * edit user-preferences use cases.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.EditUserPreferencesUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetUserPreferencesUseCaseModule;
import com.belbetec.belbetec.presentation.modules.account.UserPreferencesPresenter;
import com.belbetec.belbetec.presentation.modules.account.UserPreferencesPresenterImp;
import com.belbetec.belbetec.ui.modules.account.UserPreferencesActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = UserPreferencesActivity.class,
        includes = {GetUserPreferencesUseCaseModule.class, EditUserPreferencesUseCaseModule.class},
        complete = false,
        library = true
)
public class UserPreferencesActivityModule {

    @Provides
    UserPreferencesPresenter provideUserPreferencesPresenter(UserPreferencesPresenterImp presenter) {
        // Returns the supplied implementation unchanged under its interface type.
        return presenter;
    }
}
