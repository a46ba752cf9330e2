/*
 * Carries the preformatted strings for a season-ticket contract movement detail, plus a refund
 * flag and a colour flag. The strings are the amount, the date, the parking, the contract name and
 * start date, and the vehicle. All fields are final and assigned once by the constructor, and the
 * getters hand them back unchanged.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * View data for the detail of one wallet movement, already formatted for display.
 */
public class SeasonTicketContractMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    /**
     * Kept apart from showMovementInNegativeColor; the two flags are not tied together here, so
     * the caller sets each one.
     */
    private final boolean isRefund;
    private final String parkingName;
    private final String seasonTicketContractName;
    /**
     * Already formatted text; this class does no date handling.
     */
    private final String seasonTicketContractStartDate;
    private final String vehicleBrandAndModel;
    private final String vehicleNumberPlate;
    private final boolean showMovementInNegativeColor;

    /**
     * Nine positional arguments with the two booleans in third and last place; the five Strings
     * between them share one type, so a swapped pair still compiles.
     */
    public SeasonTicketContractMovementDetailViewModel(String movementAmount, String movementDate, boolean isRefund, String parkingName, String seasonTicketContractName, String seasonTicketContractStartDate, String vehicleBrandAndModel, String vehicleNumberPlate, boolean showMovementInNegativeColor) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.isRefund = isRefund;
        this.parkingName = parkingName;
        this.seasonTicketContractName = seasonTicketContractName;
        this.seasonTicketContractStartDate = seasonTicketContractStartDate;
        this.vehicleBrandAndModel = vehicleBrandAndModel;
        this.vehicleNumberPlate = vehicleNumberPlate;
        this.showMovementInNegativeColor = showMovementInNegativeColor;
    }

    public String getMovementAmount() {
        return movementAmount;
    }

    public String getMovementDate() {
        return movementDate;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getSeasonTicketContractName() {
        return seasonTicketContractName;
    }

    public String getSeasonTicketContractStartDate() {
        return seasonTicketContractStartDate;
    }

    public String getVehicleBrandAndModel() {
        return vehicleBrandAndModel;
    }

    public String getVehicleNumberPlate() {
        return vehicleNumberPlate;
    }

    public boolean showMovementInNegativeColor() {
        return showMovementInNegativeColor;
    }
}
