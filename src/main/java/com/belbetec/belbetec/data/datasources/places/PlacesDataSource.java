package com.belbetec.belbetec.data.datasources.places;

/**
 * Place search service. Nothing in the app queries it yet.
 */
public interface PlacesDataSource {
}
