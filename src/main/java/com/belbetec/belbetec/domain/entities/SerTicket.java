/*
 * Holds a street parking ticket. The vehicle, position and dates go up to VehicleContract, while
 * the town, zone, rate, amount paid, paid minutes and drive-off permission are kept here. The id
 * getters for town, zone and rate return null instead of failing when that object is missing.
 * canDriveOff combines the stored permission with whether the ticket is active.
 */
package com.belbetec.belbetec.domain.entities;

/**
 * A street parking (SER) ticket for a vehicle in a zone.
 */
public class SerTicket extends VehicleContract {

    private Long idd;
    private SerTown serTown;
    private SerZone serZone;
    private SerRate serRate;
    private Money totalAmountMoney;
    private Integer stayDuration;
    /**
     * Stored permission only; canDriveOff also requires the ticket to be active, so read it
     * through that method.
     */
    private boolean driveOffAllowed;

    public SerTicket(Long idd, Vehicle vehicle, Location location, ZonedDateTime startDate,
                     ZonedDateTime endDate, SerTown serTown, SerZone serZone, SerRate serRate,
                     Money totalAmountMoney, Integer stayDuration, boolean driveOffAllowed) {
        super(vehicle, location, startDate, endDate);
        this.idd = idd;
        this.serTown = serTown;
        this.serZone = serZone;
        this.serRate = serRate;
        this.totalAmountMoney = totalAmountMoney;
        this.stayDuration = stayDuration;
        this.driveOffAllowed = driveOffAllowed;
    }

    public Long getIdd() {
        return idd;
    }

    public SerTown getSerTown() {
        return serTown;
    }

    public SerZone getSerZone() {
        return serZone;
    }

    public SerRate getSerRate() {
        return serRate;
    }

    public Long getSerTownId() {
        return serTown != null ? serTown.getIdd() : null;
    }

    public Long getSerZoneId() {
        return serZone != null ? serZone.getIdd() : null;
    }

    public Long getSerRateId() {
        return serRate != null ? serRate.getIdd() : null;
    }

    public Money getTotalAmountMoney() {
        return totalAmountMoney;
    }

    /**
     * Paid parking time, in minutes.
     */
    public Integer getStayDuration() {
        return stayDuration;
    }

    /**
     * The ticket itself can still be finished early (it is running and the operator allows it).
     */
    public boolean canDriveOff() {
        // Both conditions must hold: a ticket whose operator allows drive-off but that is no
        // longer active gives false.
        return driveOffAllowed && isActiveNow(null);
    }
}
