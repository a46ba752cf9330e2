package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.payments.WalletDetailBeneficiaryActivity;

import dagger.Module;

/**
 * Carries the values WalletDetailBeneficiaryActivity opens with. WalletDetailBeneficiaryPresenter
 * has no implementation in the tree yet, so no presenter is provided here; its @Provides method
 * belongs in this module and passes these values to the implementation.
 */
@Module(
        injects = WalletDetailBeneficiaryActivity.class,
        complete = false,
        library = true
)
public class WalletDetailBeneficiaryModule {

    private final long walletIdd;

    public WalletDetailBeneficiaryModule(long walletIdd) {
        this.walletIdd = walletIdd;
    }
}
