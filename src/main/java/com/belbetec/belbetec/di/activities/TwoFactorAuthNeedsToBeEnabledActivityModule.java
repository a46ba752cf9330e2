package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.account.TwoFactorAuthNeedsToBeEnabledActivity;

import dagger.Module;

/**
 * Lets TwoFactorAuthNeedsToBeEnabledActivity be injected. TwoFactorAuthNeedsToBeEnabledPresenter
 * has no implementation in the tree yet, so no presenter is provided here; its @Provides method
 * belongs in this module.
 */
@Module(
        injects = TwoFactorAuthNeedsToBeEnabledActivity.class,
        complete = false,
        library = true
)
public class TwoFactorAuthNeedsToBeEnabledActivityModule {
}
