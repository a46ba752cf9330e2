/*
 * Binds SecurityPresenter to SecurityPresenterImp for SecurityActivity. Dagger builds the
 * implementation itself from the graph, with GetTwoFactorAuthPreferencesUseCaseModule included for
 * its dependencies, and this provider returns it under the interface type.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetTwoFactorAuthPreferencesUseCaseModule;
import com.belbetec.belbetec.presentation.modules.account.SecurityPresenter;
import com.belbetec.belbetec.presentation.modules.account.SecurityPresenterImp;
import com.belbetec.belbetec.ui.modules.account.SecurityActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = SecurityActivity.class,
        includes = GetTwoFactorAuthPreferencesUseCaseModule.class,
        complete = false,
        library = true
)
public class SecurityActivityModule {

    @Provides
    SecurityPresenter provideSecurityPresenter(SecurityPresenterImp presenter) {
        return presenter;
    }
}
