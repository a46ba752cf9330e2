package com.belbetec.belbetec.data.datasources.places;

import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.RecentSearchPlace;

import java.util.List;

/**
 * Place search service.
 */
public interface PlacesDataSource {

    /**
     * Street address at the point (reverse geocoding), or null when none is found or the lookup
     * fails.
     */
    Address getAddressFromLocation(double latitude, double longitude);

    /**
     * Places whose name or address matches the text, each with its full address as name; empty
     * when none is found or the lookup fails.
     */
    List<RecentSearchPlace> searchPlaces(String text);
}
