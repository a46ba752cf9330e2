/*
 * Holds a train station's id, name and location, set through the full constructor; the no-argument
 * constructor leaves all three null.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

public class TrainStation implements Serializable {

    private Long idd;
    private String name;
    private Location location;

    public TrainStation() {
    }

    public TrainStation(Long idd, String name, Location location) {
        this.idd = idd;
        this.name = name;
        this.location = location;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }
}
