/*
 * Holds an inspection station's id, name, address and location, all set once by the constructor
 * and only read afterwards.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A vehicle inspection (ITV) station.
 */
public class VehicleInspectionStation implements Serializable {

    private Long idd;
    private String name;
    /**
     * Kept as text beside location; nothing here derives one from the other.
     */
    private String address;
    private Location location;

    public VehicleInspectionStation(Long idd, String name, String address, Location location) {
        this.idd = idd;
        this.name = name;
        this.address = address;
        this.location = location;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Location getLocation() {
        return location;
    }
}
