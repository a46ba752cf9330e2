/*
 * Binds EnableTwoFactorAuthInfoPresenter to EnableTwoFactorAuthInfoPresenterImp for
 * EnableTwoFactorAuthInfoActivity and includes the module supplying the use case that reads
 * two-factor auth preferences.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetTwoFactorAuthPreferencesUseCaseModule;
import com.belbetec.belbetec.presentation.modules.account.EnableTwoFactorAuthInfoPresenter;
import com.belbetec.belbetec.presentation.modules.account.EnableTwoFactorAuthInfoPresenterImp;
import com.belbetec.belbetec.ui.modules.account.EnableTwoFactorAuthInfoActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = EnableTwoFactorAuthInfoActivity.class,
        includes = GetTwoFactorAuthPreferencesUseCaseModule.class,
        complete = false,
        library = true
)
public class EnableTwoFactorAuthInfoActivityModule {

    /**
     * The Imp and its dependencies are resolved by the graph, and this method only returns it as
     * the interface.
     */
    @Provides
    EnableTwoFactorAuthInfoPresenter provideEnableTwoFactorAuthInfoPresenter(EnableTwoFactorAuthInfoPresenterImp presenter) {
        return presenter;
    }
}
