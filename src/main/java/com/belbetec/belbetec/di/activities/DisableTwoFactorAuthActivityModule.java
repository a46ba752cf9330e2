/*
 * Lets DisableTwoFactorAuthActivity be injected with its presenter by binding the interface to
 * DisableTwoFactorAuthPresenterImp, and pulls in the module for the email-based disable use case.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.DisableTwoFactorAuthByEmailUseCaseModule;
import com.belbetec.belbetec.presentation.modules.account.DisableTwoFactorAuthPresenter;
import com.belbetec.belbetec.presentation.modules.account.DisableTwoFactorAuthPresenterImp;
import com.belbetec.belbetec.ui.modules.account.DisableTwoFactorAuthActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = DisableTwoFactorAuthActivity.class,
        includes = DisableTwoFactorAuthByEmailUseCaseModule.class,
        complete = false,
        library = true
)
public class DisableTwoFactorAuthActivityModule {

    /**
     * Dagger builds the Imp argument from the graph, so the Imp's own dependencies must be
     * resolvable there; this method only narrows it to the interface type.
     */
    @Provides
    DisableTwoFactorAuthPresenter provideDisableTwoFactorAuthPresenter(DisableTwoFactorAuthPresenterImp presenter) {
        return presenter;
    }
}
