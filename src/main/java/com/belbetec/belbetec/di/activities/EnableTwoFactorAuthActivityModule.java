/*
 * Lets EnableTwoFactorAuthActivity be injected with an EnableTwoFactorAuthPresenter backed by
 * EnableTwoFactorAuthPresenterImp, and includes the module for the email-based enable use case.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.EnableTwoFactorAuthByEmailUseCaseModule;
import com.belbetec.belbetec.presentation.modules.account.EnableTwoFactorAuthPresenter;
import com.belbetec.belbetec.presentation.modules.account.EnableTwoFactorAuthPresenterImp;
import com.belbetec.belbetec.ui.modules.account.EnableTwoFactorAuthActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = EnableTwoFactorAuthActivity.class,
        includes = EnableTwoFactorAuthByEmailUseCaseModule.class,
        complete = false,
        library = true
)
public class EnableTwoFactorAuthActivityModule {

    /**
     * Dagger supplies the Imp from the graph, and this method only re-exposes it under the
     * interface type.
     */
    @Provides
    EnableTwoFactorAuthPresenter provideEnableTwoFactorAuthPresenter(EnableTwoFactorAuthPresenterImp presenter) {
        return presenter;
    }
}
