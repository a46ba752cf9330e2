/*
 * Holds one latitude and longitude pair, fixed at construction.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A geographic position in decimal degrees.
 */
public class Location implements Serializable {

    /**
     * Primitive doubles, so neither coordinate can be missing, and 0.0 reads as a real position,
     * not as unknown.
     */
    private double latitude;
    private double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
