package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A driving route between two points: its length and how long it takes.
 */
public class DirectionsResult implements Serializable {

    private Long distanceInMeters;
    private Long durationInSeconds;

    public DirectionsResult(Long distanceInMeters, Long durationInSeconds) {
        this.distanceInMeters = distanceInMeters;
        this.durationInSeconds = durationInSeconds;
    }

    public Long getDistanceInMeters() {
        return distanceInMeters;
    }

    public Long getDurationInSeconds() {
        return durationInSeconds;
    }
}
