/*
 * Pairs a search title with a location to use as a suggested destination.
 */
package com.belbetec.belbetec.domain.entities.remoteconfig;

import com.belbetec.belbetec.domain.entities.Location;
import java.io.Serializable;

/**
 * A place suggested as a search destination.
 */
public class PlaceSuggested implements Serializable {

    private String searchTitle;
    private Location location;

    /**
     * Leaves the title and location null.
     */
    public PlaceSuggested() {
    }

    public PlaceSuggested(String searchTitle, Location location) {
        this.searchTitle = searchTitle;
        this.location = location;
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public Location getLocation() {
        return location;
    }
}
