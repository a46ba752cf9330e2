/*
 * Holds a deposit movement's formatted amount and date plus the negative-color flag, stored by the
 * constructor and returned unchanged.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * View data for the detail of one wallet movement, already formatted for display.
 */
public class DepositEysaMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    /**
     * The color choice is given by the caller, not read from the amount text.
     */
    private final boolean showMovementInNegativeColor;

    public DepositEysaMovementDetailViewModel(String movementAmount, String movementDate, boolean showMovementInNegativeColor) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.showMovementInNegativeColor = showMovementInNegativeColor;
    }

    public String getMovementAmount() {
        return movementAmount;
    }

    public String getMovementDate() {
        return movementDate;
    }

    public boolean showMovementInNegativeColor() {
        return showMovementInNegativeColor;
    }
}
