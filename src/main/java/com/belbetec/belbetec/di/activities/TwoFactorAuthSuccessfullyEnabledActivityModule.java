/*
 * Dagger module that makes TwoFactorAuthSuccessfullyEnabledActivity injectable and binds its
 * presenter interface to the TwoFactorAuthSuccessfullyEnabledPresenterImp the object graph
 * supplies.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.presentation.modules.account.TwoFactorAuthSuccessfullyEnabledPresenter;
import com.belbetec.belbetec.presentation.modules.account.TwoFactorAuthSuccessfullyEnabledPresenterImp;
import com.belbetec.belbetec.ui.modules.account.TwoFactorAuthSuccessfullyEnabledActivity;

import dagger.Module;
import dagger.Provides;

/**
 * library = true keeps Dagger's graph check from failing if this binding goes unused; complete =
 * false lets other modules bind the implementation's dependencies.
 */
@Module(
        injects = TwoFactorAuthSuccessfullyEnabledActivity.class,
        complete = false,
        library = true
)
public class TwoFactorAuthSuccessfullyEnabledActivityModule {

    @Provides
    TwoFactorAuthSuccessfullyEnabledPresenter provideTwoFactorAuthSuccessfullyEnabledPresenter(TwoFactorAuthSuccessfullyEnabledPresenterImp presenter) {
        return presenter;
    }
}
