/*
 * Remembers a place the user searched parkings around: the name shown for it and its position,
 * both fixed when the object is built.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A place the user searched parkings around.
 */
public class RecentSearchPlace implements Serializable {

    private String name;
    private Location location;

    public RecentSearchPlace(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }
}
