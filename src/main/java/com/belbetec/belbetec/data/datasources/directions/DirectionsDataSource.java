package com.belbetec.belbetec.data.datasources.directions;

/**
 * Route search service. Nothing in the app queries it yet.
 */
public interface DirectionsDataSource {
}
