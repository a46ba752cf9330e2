package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.account.TwoFactorAuthSuccessfullyEnabledActivity;

import dagger.Module;

/**
 * Lets TwoFactorAuthSuccessfullyEnabledActivity be injected.
 * TwoFactorAuthSuccessfullyEnabledPresenter has no implementation in the tree yet, so no presenter
 * is provided here; its @Provides method belongs in this module.
 */
@Module(
        injects = TwoFactorAuthSuccessfullyEnabledActivity.class,
        complete = false,
        library = true
)
public class TwoFactorAuthSuccessfullyEnabledActivityModule {
}
