/*
 * Display values for the detail of one mobe, all supplied ready to show: pan, fee dates, a status
 * with icon and explanation, a wallet name and a combined vehicle line. The constructor stores
 * them and the getters return them without change.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * Detail of a VIA-T mobe: device, fees, status, wallet and vehicle.
 */
public class MobeDetailViewModel {

    private final String pan;
    private final String startFeeDate;
    private final String nextFeeDate;
    /**
     * Status comes in three parts, icon, label and explanation, passed separately, so the caller
     * must keep them in step.
     */
    private final int statusIcon;
    private final String status;
    private final String statusExplain;
    private final String walletName;
    /**
     * Plate, brand and model already joined into one string.
     */
    private final String vehicleNumberPlateBrandAndModel;

    public MobeDetailViewModel(String pan, String startFeeDate, String nextFeeDate, int statusIcon, String status, String statusExplain, String walletName, String vehicleNumberPlateBrandAndModel) {
        this.pan = pan;
        this.startFeeDate = startFeeDate;
        this.nextFeeDate = nextFeeDate;
        this.statusIcon = statusIcon;
        this.status = status;
        this.statusExplain = statusExplain;
        this.walletName = walletName;
        this.vehicleNumberPlateBrandAndModel = vehicleNumberPlateBrandAndModel;
    }

    public String getPan() {
        return pan;
    }

    public String getStartFeeDate() {
        return startFeeDate;
    }

    public String getNextFeeDate() {
        return nextFeeDate;
    }

    public int getStatusIcon() {
        return statusIcon;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusExplain() {
        return statusExplain;
    }

    public String getWalletName() {
        return walletName;
    }

    public String getVehicleNumberPlateBrandAndModel() {
        return vehicleNumberPlateBrandAndModel;
    }
}
