package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.payments.AddCreditCardActivity;

import dagger.Module;

/**
 * Carries the values AddCreditCardActivity opens with. AddCreditCardPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = AddCreditCardActivity.class,
        complete = false,
        library = true
)
public class AddCreditCardActivityModule {

    private final Long walletId;
    private final boolean pendingPayment;

    public AddCreditCardActivityModule(Long walletId, boolean pendingPayment) {
        this.walletId = walletId;
        this.pendingPayment = pendingPayment;
    }
}
