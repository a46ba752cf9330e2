package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.payments.CreditCardsActivity;

import dagger.Module;

/**
 * Carries the values CreditCardsActivity opens with. CreditCardsPresenter has no implementation in
 * the tree yet, so no presenter is provided here; its @Provides method belongs in this module and
 * passes these values to the implementation.
 */
@Module(
        injects = CreditCardsActivity.class,
        complete = false,
        library = true
)
public class CreditCardsActivityModule {

    private final Long walletId;
    private final boolean pendingPayment;

    public CreditCardsActivityModule(Long walletId, boolean pendingPayment) {
        this.walletId = walletId;
        this.pendingPayment = pendingPayment;
    }
}
