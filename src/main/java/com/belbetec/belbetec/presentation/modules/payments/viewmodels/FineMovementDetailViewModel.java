/*
 * Holds the caller-formatted fields of a fine paid from a wallet: movement amount and date, the
 * bulletin, location, reported fact and local law texts, and vehicle data. Paired has-flags tell
 * the view whether the optional issue date and vehicle sections appear, alongside the refund and
 * negative-color flags. Nothing is computed; the constructor stores its fifteen arguments and the
 * getters return them.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * View data for the detail of a fine paid from a wallet, already formatted for display.
 */
public class FineMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    private final boolean isRefund;
    private final String bulletinNumber;
    /**
     * Gate for issueDate; the two are stored independently, so issueDate may hold any value when
     * this is false, and readers should check the flag first.
     */
    private final boolean hasIssueDate;
    private final String issueDate;
    /**
     * Gate for both vehicle strings, which are stored whatever this flag says.
     */
    private final boolean hasVehicle;
    private final String vehicleNumberPlate;
    private final String vehicleBrandAndModel;
    /**
     * Location and local law each come as a title and text pair, both chosen by the caller.
     */
    private final String fineLocationTitle;
    private final String fineLocationDescription;
    private final String reportedFact;
    private final String localLawTitle;
    private final String localLaw;
    private final boolean showMovementInNegativeColor;

    /**
     * Fifteen positional parameters with long runs of Strings, e.g. fineLocationTitle through
     * localLaw; a swapped pair still compiles, so keep the argument order exact. The plate comes
     * before brand and model here.
     */
    public FineMovementDetailViewModel(String movementAmount, String movementDate, boolean isRefund, String bulletinNumber, boolean hasIssueDate, String issueDate, boolean hasVehicle, String vehicleNumberPlate, String vehicleBrandAndModel, String fineLocationTitle, String fineLocationDescription, String reportedFact, String localLawTitle, String localLaw, boolean showMovementInNegativeColor) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.isRefund = isRefund;
        this.bulletinNumber = bulletinNumber;
        this.hasIssueDate = hasIssueDate;
        this.issueDate = issueDate;
        this.hasVehicle = hasVehicle;
        this.vehicleNumberPlate = vehicleNumberPlate;
        this.vehicleBrandAndModel = vehicleBrandAndModel;
        this.fineLocationTitle = fineLocationTitle;
        this.fineLocationDescription = fineLocationDescription;
        this.reportedFact = reportedFact;
        this.localLawTitle = localLawTitle;
        this.localLaw = localLaw;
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

    public String getBulletinNumber() {
        return bulletinNumber;
    }

    public boolean hasIssueDate() {
        return hasIssueDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public boolean hasVehicle() {
        return hasVehicle;
    }

    public String getVehicleNumberPlate() {
        return vehicleNumberPlate;
    }

    public String getVehicleBrandAndModel() {
        return vehicleBrandAndModel;
    }

    public String getFineLocationTitle() {
        return fineLocationTitle;
    }

    public String getFineLocationDescription() {
        return fineLocationDescription;
    }

    public String getReportedFact() {
        return reportedFact;
    }

    public String getLocalLawTitle() {
        return localLawTitle;
    }

    public String getLocalLaw() {
        return localLaw;
    }

    public boolean showMovementInNegativeColor() {
        return showMovementInNegativeColor;
    }
}
