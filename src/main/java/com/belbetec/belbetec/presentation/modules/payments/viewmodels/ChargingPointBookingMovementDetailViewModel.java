/*
 * Display values for a charging point booking movement, passed in already formatted and returned
 * as given by the getters. Two flags accompany the strings, and no value is computed here.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * View data for the detail of one wallet movement, already formatted for display.
 */
public class ChargingPointBookingMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    private final String chargingPointName;
    /**
     * Power is kept as a preformatted String, so units and rounding are the caller's choice.
     */
    private final String chargingPointPower;
    /**
     * Refund flag kept apart from the negative-color flag; neither is derived from the amount
     * string.
     */
    private final boolean isRefund;
    private final boolean showMovementInNegativeColor;

    /**
     * Four Strings followed by two booleans, all positional; argument order must match.
     */
    public ChargingPointBookingMovementDetailViewModel(String movementAmount, String movementDate, String chargingPointName, String chargingPointPower, boolean isRefund, boolean showMovementInNegativeColor) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.chargingPointName = chargingPointName;
        this.chargingPointPower = chargingPointPower;
        this.isRefund = isRefund;
        this.showMovementInNegativeColor = showMovementInNegativeColor;
    }

    public String getMovementAmount() {
        return movementAmount;
    }

    public String getMovementDate() {
        return movementDate;
    }

    public String getChargingPointName() {
        return chargingPointName;
    }

    public String getChargingPointPower() {
        return chargingPointPower;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public boolean showMovementInNegativeColor() {
        return showMovementInNegativeColor;
    }
}
