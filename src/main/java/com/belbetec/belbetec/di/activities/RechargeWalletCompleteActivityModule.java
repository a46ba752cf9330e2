package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.ui.modules.payments.RechargeWalletCompleteActivity;

import dagger.Module;

/**
 * Carries the values RechargeWalletCompleteActivity opens with. RechargeWalletCompletePresenter
 * has no implementation in the tree yet, so no presenter is provided here; its @Provides method
 * belongs in this module and passes these values to the implementation.
 */
@Module(
        injects = RechargeWalletCompleteActivity.class,
        complete = false,
        library = true
)
public class RechargeWalletCompleteActivityModule {

    private final Money rechargeAmount;

    public RechargeWalletCompleteActivityModule(Money rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }
}
