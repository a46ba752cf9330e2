/*
 * Wraps the list of suggested places as one remote-config value.
 */
package com.belbetec.belbetec.domain.entities.remoteconfig;

import java.io.Serializable;
import java.util.List;

public class PlacesSuggestedList implements Serializable {

    private List<PlaceSuggested> placesSuggested;

    public PlacesSuggestedList() {
    }

    public PlacesSuggestedList(List<PlaceSuggested> placesSuggested) {
        this.placesSuggested = placesSuggested;
    }

    /**
     * Returns the stored list itself, which is null after the no-arg constructor.
     */
    public List<PlaceSuggested> getPlacesSuggested() {
        return placesSuggested;
    }
}
