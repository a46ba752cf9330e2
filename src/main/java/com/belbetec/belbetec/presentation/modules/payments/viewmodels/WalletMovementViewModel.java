/*
 * Holds one row of a wallet movement list as ready-to-show text: title, description and formatted
 * amount. A flag says whether to show the amount in the negative colour. Fields are final and set
 * only by the constructor.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * One row of a wallet movement list.
 */
public class WalletMovementViewModel {

    private final String title;
    private final String description;
    private final String amountFormated;
    /**
     * Not derived from amountFormated; the caller sets the colour and the amount text separately.
     */
    private final boolean showMovementInNegativeColor;

    public WalletMovementViewModel(String title, String description, String amountFormated, boolean showMovementInNegativeColor) {
        this.title = title;
        this.description = description;
        this.amountFormated = amountFormated;
        this.showMovementInNegativeColor = showMovementInNegativeColor;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAmountFormated() {
        return amountFormated;
    }

    public boolean showMovementInNegativeColor() {
        return showMovementInNegativeColor;
    }
}
