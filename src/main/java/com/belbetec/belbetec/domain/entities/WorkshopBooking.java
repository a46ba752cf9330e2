package com.belbetec.belbetec.domain.entities;

import java.util.Date;
import java.util.List;

/**
 * A booking of a vehicle at a workshop.
 */
public class WorkshopBooking extends Contract {

    private Long idd;
    private Workshop workshop;
    private WorkshopProduct workshopProduct;
    private Vehicle vehicle;
    private ZonedDateTime startDate;
    private String locator;
    private Status status;
    private boolean payInApp;
    private Money price;
    private Money overrunPrice;
    private String overrunDescription;
    private String checkUpTitle;
    private String description;
    private List<String> sublines;
    private ZonedDateTime cancelableLimitDate;
    private VehicleVersion vehicleVersion;
    private List<WorkshopCriteria> selectedCriterias;

    /**
     * Booked until the workshop has done the work; then it waits for the payment.
     */
    public enum Status {
        BOOKED, AWAITING_PAYMENT, PAID, CANCELLED
    }

    public WorkshopBooking(Long idd, Workshop workshop, WorkshopProduct workshopProduct,
                           Vehicle vehicle, ZonedDateTime startDate) {
        this.idd = idd;
        this.workshop = workshop;
        this.workshopProduct = workshopProduct;
        this.vehicle = vehicle;
        this.startDate = startDate;
    }

    public Long getIdd() {
        return idd;
    }

    public Workshop getWorkshop() {
        return workshop;
    }

    public WorkshopProduct getWorkshopProduct() {
        return workshopProduct;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public ZonedDateTime getStartDate() {
        return startDate;
    }

    public String getLocator() {
        return locator;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * True when it is paid in the app, false when at the workshop.
     */
    public boolean isPayInApp() {
        return payInApp;
    }

    public Money getPrice() {
        return price;
    }

    /**
     * The extra work the workshop found; null when there is none.
     */
    public Money getOverrunPrice() {
        return overrunPrice;
    }

    public String getOverrunDescription() {
        return overrunDescription;
    }

    public String getCheckUpTitle() {
        return checkUpTitle;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getSublines() {
        return sublines;
    }

    public ZonedDateTime getCancelableLimitDate() {
        return cancelableLimitDate;
    }

    public VehicleVersion getVehicleVersion() {
        return vehicleVersion;
    }

    public List<WorkshopCriteria> getSelectedCriterias() {
        return selectedCriterias;
    }

    /**
     * Pending until the appointment time has passed (null means now).
     */
    public boolean isActiveNow(Date now) {
        return ValidityPeriod.isActive(null, startDate, now);
    }
}
