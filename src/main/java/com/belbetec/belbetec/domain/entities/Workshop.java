/*
 * Holds a workshop's id, name and address, set by the constructor.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A car workshop.
 */
public class Workshop implements Serializable {

    private Long idd;
    private String name;
    private String address;
    /**
     * The constructor does not set this field, so getLocation returns null on an object it builds.
     */
    private Location location;

    public Workshop(Long idd, String name, String address) {
        this.idd = idd;
        this.name = name;
        this.address = address;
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
