/*
 * Display values for a toll movement: the formatted amount and dates, a description, the mobe pan
 * and vehicle data. Flags for refund, vehicle presence, exit date presence and negative coloring
 * come with the strings, and none of them is derived here. The constructor stores its twelve
 * arguments and the getters return them.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * View data for the detail of one wallet movement, already formatted for display.
 */
public class PagateliaTollMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    private final boolean isRefund;
    private final String description;
    private final String mobePan;
    private final boolean hasVehicle;
    private final String vehicleBrandAndModel;
    private final String vehicleNumberPlate;
    /**
     * Unlike exitDate, entranceDate has no matching has-flag, so this model gives the view no way
     * to hide it.
     */
    private final String entranceDate;
    /**
     * Guards exitDate; the string is stored whatever this says, so readers check the flag first.
     */
    private final boolean hasExitDate;
    private final String exitDate;
    private final boolean showMovementInNegativeColor;

    /**
     * Twelve positional parameters; vehicleBrandAndModel comes before vehicleNumberPlate here, the
     * reverse of FineMovementDetailViewModel, so order copied from that class needs care.
     */
    public PagateliaTollMovementDetailViewModel(String movementAmount, String movementDate, boolean isRefund, String description, String mobePan, boolean hasVehicle, String vehicleBrandAndModel, String vehicleNumberPlate, String entranceDate, boolean hasExitDate, String exitDate, boolean showMovementInNegativeColor) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.isRefund = isRefund;
        this.description = description;
        this.mobePan = mobePan;
        this.hasVehicle = hasVehicle;
        this.vehicleBrandAndModel = vehicleBrandAndModel;
        this.vehicleNumberPlate = vehicleNumberPlate;
        this.entranceDate = entranceDate;
        this.hasExitDate = hasExitDate;
        this.exitDate = exitDate;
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

    public String getDescription() {
        return description;
    }

    public String getMobePan() {
        return mobePan;
    }

    public boolean hasVehicle() {
        return hasVehicle;
    }

    public String getVehicleBrandAndModel() {
        return vehicleBrandAndModel;
    }

    public String getVehicleNumberPlate() {
        return vehicleNumberPlate;
    }

    public String getEntranceDate() {
        return entranceDate;
    }

    public boolean hasExitDate() {
        return hasExitDate;
    }

    public String getExitDate() {
        return exitDate;
    }

    public boolean showMovementInNegativeColor() {
        return showMovementInNegativeColor;
    }
}
