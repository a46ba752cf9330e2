package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.payments.UrbaparkWalletDetailActivity;

import dagger.Module;

/**
 * Carries the values UrbaparkWalletDetailActivity opens with. UrbaparkWalletDetailPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = UrbaparkWalletDetailActivity.class,
        complete = false,
        library = true
)
public class UrbaparkWalletDetailActivityModule {

    private final Long walletIdd;

    public UrbaparkWalletDetailActivityModule(Long walletIdd) {
        this.walletIdd = walletIdd;
    }
}
