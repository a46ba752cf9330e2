package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.account.AutoRechargeActivity;

import dagger.Module;

/**
 * Carries the values AutoRechargeActivity opens with. AutoRechargePresenter has no implementation
 * in the tree yet, so no presenter is provided here; its @Provides method belongs in this module
 * and passes these values to the implementation.
 */
@Module(
        injects = AutoRechargeActivity.class,
        complete = false,
        library = true
)
public class AutoRechargeActivityModule {

    private final Long walletId;

    public AutoRechargeActivityModule(Long walletId) {
        this.walletId = walletId;
    }
}
