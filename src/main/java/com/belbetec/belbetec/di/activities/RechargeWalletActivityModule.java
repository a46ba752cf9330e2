package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.ui.modules.payments.RechargeWalletActivity;

import dagger.Module;

/**
 * Carries the values RechargeWalletActivity opens with. RechargeWalletPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = RechargeWalletActivity.class,
        complete = false,
        library = true
)
public class RechargeWalletActivityModule {

    private final Long walletId;
    private final Money rechargeAmount;

    public RechargeWalletActivityModule(Long walletId, Money rechargeAmount) {
        this.walletId = walletId;
        this.rechargeAmount = rechargeAmount;
    }
}
