package com.belbetec.belbetec.data.datasources.places;

import com.belbetec.belbetec.domain.entities.Address;

/**
 * Place search service.
 */
public interface PlacesDataSource {

    /**
     * Street address at the point (reverse geocoding), or null when none is found or the lookup
     * fails.
     */
    Address getAddressFromLocation(double latitude, double longitude);
}
