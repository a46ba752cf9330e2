/*
 * Dagger module that makes TwoFactorAuthNeedsToBeEnabledActivity injectable and binds its
 * presenter interface to the TwoFactorAuthNeedsToBeEnabledPresenterImp instance the object graph
 * supplies.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.presentation.modules.account.TwoFactorAuthNeedsToBeEnabledPresenter;
import com.belbetec.belbetec.presentation.modules.account.TwoFactorAuthNeedsToBeEnabledPresenterImp;
import com.belbetec.belbetec.ui.modules.account.TwoFactorAuthNeedsToBeEnabledActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = TwoFactorAuthNeedsToBeEnabledActivity.class,
        complete = false,
        library = true
)
public class TwoFactorAuthNeedsToBeEnabledActivityModule {

    @Provides
    TwoFactorAuthNeedsToBeEnabledPresenter provideTwoFactorAuthNeedsToBeEnabledPresenter(TwoFactorAuthNeedsToBeEnabledPresenterImp presenter) {
        // Returns the given instance as is; whether it is shared depends on how the implementation
        // itself is scoped.
        return presenter;
    }
}
