package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.account.DisableTwoFactorAuthActivity;

import dagger.Module;

/**
 * Lets DisableTwoFactorAuthActivity be injected. DisableTwoFactorAuthPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module.
 */
@Module(
        injects = DisableTwoFactorAuthActivity.class,
        complete = false,
        library = true
)
public class DisableTwoFactorAuthActivityModule {
}
