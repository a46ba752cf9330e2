package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A driving route between two points: its length and how long it takes.
 */
public class DirectionsResult implements Serializable {

    public Long distanceInMeters;
    public Long durationInSeconds;

    public Long getDistanceInMeters() {
        return distanceInMeters;
    }

    public Long getDurationInSeconds() {
        return durationInSeconds;
    }
}
