/*
 * Models an insurance quote request as a mix of fixed and editable state. The identifier, the
 * vehicle id and the status are set once in the constructor. The four answers the insurer asks for
 * (purchase age, current insurer, years with it and desired start date) have setters, so a form
 * can fill them in step by step on the same object. Nothing here checks that the answers are
 * present, or that they agree with each other, before the object is used.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A car insurance quote requested for a vehicle, with the extra data the insurer asks for.
 */
public class MutuaEstimate implements Serializable {

    /**
     * Only the constructor sets the status, so recording a new one means building a new estimate.
     */
    public enum MutuaEstimateStatus {
        PENDING,
        COMPLETED,
        CONTRATED
    }

    /**
     * How long ago the vehicle was bought.
     */
    public enum VehiclePurchaseYearEstimated {
        LESS_THAN_ONE_YEAR,
        BETWEEN_ONE_AND_FIVE_YEARS,
        MORE_THAN_FIVE_YEARS
    }

    /**
     * The user's current insurer.
     */
    public enum CurrentCompany {
        /**
         * NONE means no current insurer; since no company is listed by name, any insurer at all
         * falls under OTHER.
         */
        NONE,
        OTHER
    }

    /**
     * How long the user has been with the current insurer.
     */
    public enum YearsInTheSameCompany {
        LESS_THAN_ONE_YEAR,
        ONE_TO_THREE_YEARS,
        MORE_THAN_THREE_YEARS
    }

    /**
     * Text identifier of the estimate, unlike vehicleIdd, which is numeric.
     */
    private String idd;
    private Long vehicleIdd;
    private MutuaEstimateStatus mutuaEstimateStatus;
    private VehiclePurchaseYearEstimated vehiclePurchaseYearEstimated;
    private CurrentCompany currentCompany;
    private YearsInTheSameCompany yearsInTheSameCompany;
    /**
     * Same-package ZonedDateTime, not a java.time class, since nothing is imported for it.
     */
    private ZonedDateTime insuranceStartDate;

    public MutuaEstimate(String idd, Long vehicleIdd, MutuaEstimateStatus mutuaEstimateStatus,
                         VehiclePurchaseYearEstimated vehiclePurchaseYearEstimated,
                         CurrentCompany currentCompany,
                         YearsInTheSameCompany yearsInTheSameCompany, ZonedDateTime insuranceStartDate) {
        this.idd = idd;
        this.vehicleIdd = vehicleIdd;
        this.mutuaEstimateStatus = mutuaEstimateStatus;
        this.vehiclePurchaseYearEstimated = vehiclePurchaseYearEstimated;
        this.currentCompany = currentCompany;
        this.yearsInTheSameCompany = yearsInTheSameCompany;
        this.insuranceStartDate = insuranceStartDate;
    }

    public String getIdd() {
        return idd;
    }

    public Long getVehicleIdd() {
        return vehicleIdd;
    }

    public MutuaEstimateStatus getMutuaEstimateStatus() {
        return mutuaEstimateStatus;
    }

    public VehiclePurchaseYearEstimated getVehiclePurchaseYearEstimated() {
        return vehiclePurchaseYearEstimated;
    }

    public CurrentCompany getCurrentCompany() {
        return currentCompany;
    }

    public YearsInTheSameCompany getYearsInTheSameCompany() {
        return yearsInTheSameCompany;
    }

    /**
     * When the new insurance should start; null until chosen.
     */
    public ZonedDateTime getInsuranceStartDate() {
        return insuranceStartDate;
    }

    /**
     * The setters change this object in place, so every holder of a reference to it sees the new
     * answer at once.
     */
    public void setVehiclePurchaseYearEstimated(VehiclePurchaseYearEstimated vehiclePurchaseYearEstimated) {
        this.vehiclePurchaseYearEstimated = vehiclePurchaseYearEstimated;
    }

    public void setCurrentCompany(CurrentCompany currentCompany) {
        this.currentCompany = currentCompany;
    }

    public void setYearsInTheSameCompany(YearsInTheSameCompany yearsInTheSameCompany) {
        this.yearsInTheSameCompany = yearsInTheSameCompany;
    }

    public void setInsuranceStartDate(ZonedDateTime insuranceStartDate) {
        this.insuranceStartDate = insuranceStartDate;
    }
}
