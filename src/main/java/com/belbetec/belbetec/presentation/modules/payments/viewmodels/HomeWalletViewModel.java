/*
 * Values for one wallet on the home screen, stored as given; the balance arrives as a single
 * string already formatted with its currency.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * Wallet card of the home: name, icon and balance.
 */
public class HomeWalletViewModel {

    private final String walletName;
    /**
     * An int handed to the view as the icon; its meaning is set by the caller.
     */
    private final int walletIcon;
    private final String amountFormatedWithCurrency;
    /**
     * Tells the view whether to display the balance; the balance text is stored even when this is
     * false.
     */
    private final boolean showBalance;

    public HomeWalletViewModel(String walletName, int walletIcon, String amountFormatedWithCurrency, boolean showBalance) {
        this.walletName = walletName;
        this.walletIcon = walletIcon;
        this.amountFormatedWithCurrency = amountFormatedWithCurrency;
        this.showBalance = showBalance;
    }

    public String getWalletName() {
        return walletName;
    }

    public int getWalletIcon() {
        return walletIcon;
    }

    public String getAmountFormatedWithCurrency() {
        return amountFormatedWithCurrency;
    }

    public boolean showBalance() {
        return showBalance;
    }
}
