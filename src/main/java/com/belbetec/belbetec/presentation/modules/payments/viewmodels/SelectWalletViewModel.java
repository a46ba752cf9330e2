/*
 * Holds what one row of the pay-with wallet list needs: the name, and the balance text with a flag
 * saying whether to show it. It also has flags for warning about insufficient funds and for
 * offering to add a pay method, and flags for whether the row is the current choice and whether it
 * can be picked. All values are final and come from the constructor.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * One wallet of the pay-with list and whether it can pay the amount.
 */
public class SelectWalletViewModel {

    private final String name;
    /**
     * Gates whether the balance text is shown; amountFormatedWithCurrency is stored whatever this
     * holds.
     */
    private final boolean canShowBalance;
    private final String amountFormatedWithCurrency;
    private final boolean showNotEnoughFounds;
    private final boolean showAddPayMethod;
    /**
     * Selected and selectable are separate flags, so a row can be marked selected while not
     * selectable; no combination is enforced here.
     */
    private final boolean isSelectedForPayment;
    private final boolean isSelectable;

    public SelectWalletViewModel(String name, boolean canShowBalance, String amountFormatedWithCurrency, boolean showNotEnoughFounds, boolean showAddPayMethod, boolean isSelectedForPayment, boolean isSelectable) {
        this.name = name;
        this.canShowBalance = canShowBalance;
        this.amountFormatedWithCurrency = amountFormatedWithCurrency;
        this.showNotEnoughFounds = showNotEnoughFounds;
        this.showAddPayMethod = showAddPayMethod;
        this.isSelectedForPayment = isSelectedForPayment;
        this.isSelectable = isSelectable;
    }

    public String getName() {
        return name;
    }

    public boolean canShowBalance() {
        return canShowBalance;
    }

    public String getAmountFormatedWithCurrency() {
        return amountFormatedWithCurrency;
    }

    public boolean showNotEnoughFounds() {
        return showNotEnoughFounds;
    }

    public boolean showAddPayMethod() {
        return showAddPayMethod;
    }

    public boolean isSelectedForPayment() {
        return isSelectedForPayment;
    }

    public boolean isSelectable() {
        return isSelectable;
    }
}
