/*
 * Holds the wallet chosen to pay as display values: its name, an icon and balance text, all final
 * and fixed at construction.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * The wallet chosen to pay: name, icon and balance text.
 */
public class WalletForPaymentViewModel {

    private final String walletName;
    /**
     * Stored as a plain int with no check; what it refers to is resolved by the view that reads
     * it.
     */
    private final int iconForWallet;
    private final String balanceInfo;

    public WalletForPaymentViewModel(String walletName, int iconForWallet, String balanceInfo) {
        this.walletName = walletName;
        this.iconForWallet = iconForWallet;
        this.balanceInfo = balanceInfo;
    }

    public String getWalletName() {
        return walletName;
    }

    public int getIconForWallet() {
        return iconForWallet;
    }

    public String getBalanceInfo() {
        return balanceInfo;
    }
}
