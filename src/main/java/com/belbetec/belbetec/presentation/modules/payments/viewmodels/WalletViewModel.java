/*
 * Wraps a Wallet and reads it again on each getter call, formatting its money amount through the
 * CurrencyCollaborator.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

/**
 * A wallet with its balance formatted with the currency symbol.
 */
public class WalletViewModel {

    private final Wallet wallet;
    private final CurrencyCollaborator currencyCollaborator;

    public WalletViewModel(Wallet wallet, CurrencyCollaborator currencyCollaborator) {
        this.wallet = wallet;
        this.currencyCollaborator = currencyCollaborator;
    }

    public Long getIdd() {
        return wallet.getIdd();
    }

    public String getName() {
        return wallet.getName();
    }

    public String getAmountFormated() {
        // A null amount returns an empty string before reaching the formatter, so the formatter
        // only ever gets a non-null amount and the view shows blank text.
        if (wallet.getMoneyAmount() == null) {
            return "";
        }
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(wallet.getMoneyAmount());
    }
}
