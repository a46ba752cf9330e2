package com.belbetec.belbetec.domain.entities;

import java.util.Date;

/**
 * A contract tied to a vehicle parked at a known place (street parking ticket, saved park site).
 */
public abstract class VehicleContract extends Contract {

    private Vehicle vehicle;
    private Location location;
    private ZonedDateTime startDate;
    private ZonedDateTime endDate;

    protected VehicleContract(Vehicle vehicle, Location location, ZonedDateTime startDate,
                              ZonedDateTime endDate) {
        this.vehicle = vehicle;
        this.location = location;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public Location getLocation() {
        return location;
    }

    public ZonedDateTime getStartDate() {
        return startDate;
    }

    public ZonedDateTime getEndDate() {
        return endDate;
    }

    /**
     * Started at or before the date and not yet ended. A null date means now.
     */
    public boolean isActiveNow(Date date) {
        return ValidityPeriod.isActive(startDate, endDate, date);
    }
}
