package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.payments.WalletMovementsDetailActivity;

import dagger.Module;

/**
 * Carries the values WalletMovementsDetailActivity opens with. WalletMovementsDetailPresenter has
 * no implementation in the tree yet, so no presenter is provided here; its @Provides method
 * belongs in this module and passes these values to the implementation.
 */
@Module(
        injects = WalletMovementsDetailActivity.class,
        complete = false,
        library = true
)
public class WalletMovementsDetailActivityModule {

    private final Long walletId;

    public WalletMovementsDetailActivityModule(Long walletId) {
        this.walletId = walletId;
    }
}
