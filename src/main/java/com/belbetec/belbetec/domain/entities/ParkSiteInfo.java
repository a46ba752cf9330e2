package com.belbetec.belbetec.domain.entities;

/**
 * The place where the user saved that a vehicle is parked. It stays active until it is removed
 * or given an end date.
 */
public class ParkSiteInfo extends VehicleContract {

    private String localIdd;

    public ParkSiteInfo(String localIdd, Vehicle vehicle, Location location,
                        ZonedDateTime startDate, ZonedDateTime endDate) {
        super(vehicle, location, startDate, endDate);
        this.localIdd = localIdd;
    }

    public String getLocalIdd() {
        return localIdd;
    }
}
