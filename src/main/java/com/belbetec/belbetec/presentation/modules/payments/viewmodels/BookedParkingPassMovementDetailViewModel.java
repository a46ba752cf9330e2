/*
 * Carries a booked parking pass movement's display values, all passed in already formatted, plus
 * one flag for negative coloring. Each value is set once in the constructor and only read back
 * through getters. Nothing is computed or checked here, so a null passed in reaches the view
 * unchanged.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * View data for the detail of one wallet movement, already formatted for display.
 */
public class BookedParkingPassMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    private final String movementTypeDescription;
    /**
     * The pass count arrives as a String, so the caller formats it; no numeric value is kept.
     */
    private final String numPasses;
    private final String parkingName;
    private final String vehicleBrandAndModel;
    private final String vehicleNumberPlate;
    /**
     * Only a flag; the color itself is chosen by whoever reads it.
     */
    private final boolean showMovementInNegativeColor;

    /**
     * Eight positional parameters, six of them Strings in a row; two swapped Strings still
     * compile, so match the parameter order exactly.
     */
    public BookedParkingPassMovementDetailViewModel(String movementAmount, String movementDate, String movementTypeDescription, String numPasses, String parkingName, String vehicleBrandAndModel, String vehicleNumberPlate, boolean showMovementInNegativeColor) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.movementTypeDescription = movementTypeDescription;
        this.numPasses = numPasses;
        this.parkingName = parkingName;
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

    public String getMovementTypeDescription() {
        return movementTypeDescription;
    }

    public String getNumPasses() {
        return numPasses;
    }

    public String getParkingName() {
        return parkingName;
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
