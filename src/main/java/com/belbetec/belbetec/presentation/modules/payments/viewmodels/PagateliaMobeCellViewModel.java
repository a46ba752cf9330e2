/*
 * One row of a mobe list: the pan, a status label and icon, and an optional vehicle line gated by
 * hasVehicle, all stored as given.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * One VIA-T mobe of the mobe list.
 */
public class PagateliaMobeCellViewModel {

    private final String pan;
    private final String status;
    private final int statusIcon;
    /**
     * The vehicle text is stored regardless; the view should consult this flag before showing it.
     */
    private final boolean hasVehicle;
    private final String vehicleNumberPlateBrandAndModel;

    /**
     * As in MobeDetailViewModel, the vehicle is one combined string, not separate plate and model
     * values.
     */
    public PagateliaMobeCellViewModel(String pan, String status, int statusIcon, boolean hasVehicle, String vehicleNumberPlateBrandAndModel) {
        this.pan = pan;
        this.status = status;
        this.statusIcon = statusIcon;
        this.hasVehicle = hasVehicle;
        this.vehicleNumberPlateBrandAndModel = vehicleNumberPlateBrandAndModel;
    }

    public String getPan() {
        return pan;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusIcon() {
        return statusIcon;
    }

    public boolean hasVehicle() {
        return hasVehicle;
    }

    public String getVehicleNumberPlateBrandAndModel() {
        return vehicleNumberPlateBrandAndModel;
    }
}
