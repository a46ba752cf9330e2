package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.ui.modules.payments.SelectWalletForPaymentDialogFragment;
import com.belbetec.belbetec.ui.modules.payments.SelectWalletListActivity;

import dagger.Module;

/**
 * Carries the values SelectWalletForPaymentDialogFragment and SelectWalletListActivity open with.
 * SelectWalletForPaymentDialogPresenter has no implementation in the tree yet, so no presenter is
 * provided here; its @Provides method belongs in this module and passes these values to the
 * implementation.
 */
@Module(
        injects = {SelectWalletForPaymentDialogFragment.class, SelectWalletListActivity.class},
        complete = false,
        library = true
)
public class SelectWalletForPaymentDialogFragmentModule {

    private final long selectedWalletId;
    private final Money amountToPay;

    public SelectWalletForPaymentDialogFragmentModule(long selectedWalletId, Money amountToPay) {
        this.selectedWalletId = selectedWalletId;
        this.amountToPay = amountToPay;
    }
}
