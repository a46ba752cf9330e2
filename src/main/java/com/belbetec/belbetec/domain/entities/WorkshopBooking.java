package com.belbetec.belbetec.domain.entities;

import java.util.Date;

/**
 * A booking of a vehicle at a workshop.
 */
public class WorkshopBooking extends Contract {

    private Long idd;
    private Workshop workshop;
    private WorkshopProduct workshopProduct;
    private Vehicle vehicle;
    private ZonedDateTime startDate;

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

    /**
     * Pending until the appointment time has passed (null means now).
     */
    public boolean isActiveNow(Date now) {
        return ValidityPeriod.isActive(null, startDate, now);
    }
}
