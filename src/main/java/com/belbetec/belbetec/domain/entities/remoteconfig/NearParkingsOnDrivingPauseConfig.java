/*
 * Holds whether pause-based suggestions are on, how long the pause must last and how far to
 * search.
 */
package com.belbetec.belbetec.domain.entities.remoteconfig;

import java.io.Serializable;

/**
 * When a drive pauses for a while, nearby parkings are suggested.
 */
public class NearParkingsOnDrivingPauseConfig implements Serializable {

    private boolean active;
    /**
     * The units are in the names: the pause is in seconds and the radius in meters.
     */
    private int minPauseInSeconds;
    private int searchRadiusInMeters;

    /**
     * Leaves the feature inactive with a zero pause and a zero radius.
     */
    public NearParkingsOnDrivingPauseConfig() {
    }

    public NearParkingsOnDrivingPauseConfig(boolean active, int minPauseInSeconds, int searchRadiusInMeters) {
        this.active = active;
        this.minPauseInSeconds = minPauseInSeconds;
        this.searchRadiusInMeters = searchRadiusInMeters;
    }

    public boolean isActive() {
        return active;
    }

    public int getMinPauseInSeconds() {
        return minPauseInSeconds;
    }

    public int getSearchRadiusInMeters() {
        return searchRadiusInMeters;
    }
}
