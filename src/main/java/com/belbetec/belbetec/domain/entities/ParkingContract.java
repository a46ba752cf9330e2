package com.belbetec.belbetec.domain.entities;

import java.util.Date;
import java.util.List;

/**
 * A contract that lets a vehicle into a parking (booking, rotation, season ticket or parking
 * pass). It is active from its start date until its end date; a missing end date means it is
 * still open.
 */
public abstract class ParkingContract extends Contract {

    private Long idd;
    private String localIdd;
    private Parking parking;
    private Vehicle vehicle;
    private ZonedDateTime startDate;
    private ZonedDateTime endDate;
    private List<Door> intermediateDoorList;
    private List<Door> serviceDoorList;
    private boolean isCurrentlyIn;

    protected ParkingContract(Long idd, String localIdd, Parking parking, Vehicle vehicle,
                              ZonedDateTime startDate, ZonedDateTime endDate,
                              List<Door> intermediateDoorList, List<Door> serviceDoorList) {
        this.idd = idd;
        this.localIdd = localIdd;
        this.parking = parking;
        this.vehicle = vehicle;
        this.startDate = startDate;
        this.endDate = endDate;
        this.intermediateDoorList = intermediateDoorList;
        this.serviceDoorList = serviceDoorList;
    }

    public Long getIdd() {
        return idd;
    }

    public String getLocalIdd() {
        return localIdd;
    }

    public Parking getParking() {
        return parking;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public ZonedDateTime getStartDate() {
        return startDate;
    }

    public ZonedDateTime getEndDate() {
        return endDate;
    }

    public List<Door> getIntermediateDoorList() {
        return intermediateDoorList;
    }

    /**
     * Doors (staff, pedestrian...) that the contract opens while it is in force.
     */
    public List<Door> getServiceDoorList() {
        return serviceDoorList;
    }

    public boolean hasServiceDoors() {
        return serviceDoorList != null && !serviceDoorList.isEmpty();
    }

    public boolean getIsCurrentlyIn() {
        return isCurrentlyIn;
    }

    public void setIsCurrentlyIn(boolean isCurrentlyIn) {
        this.isCurrentlyIn = isCurrentlyIn;
    }

    /**
     * Started at or before the date and not yet ended. A null date means now.
     */
    public boolean isActiveNow(Date date) {
        return ValidityPeriod.isActive(startDate, endDate, date);
    }

    /**
     * Doors can be opened while the contract is active.
     */
    public boolean canOpenNow(Date date) {
        return isActiveNow(date);
    }
}
