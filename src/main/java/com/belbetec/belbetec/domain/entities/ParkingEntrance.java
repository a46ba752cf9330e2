/*
 * Holds one vehicle entrance of a parking as a value: an id, a street address and a map position.
 * All three are set once in the constructor and only read afterwards.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * One vehicle entrance of a parking.
 */
public class ParkingEntrance implements Serializable {

    private Long idd;
    private String address;
    private Location location;

    public ParkingEntrance(Long idd, String address, Location location) {
        this.idd = idd;
        this.address = address;
        this.location = location;
    }

    public Long getIdd() {
        return idd;
    }

    public String getAddress() {
        return address;
    }

    public Location getLocation() {
        return location;
    }
}
