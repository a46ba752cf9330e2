/*
 * DirectionsDataSource implementation with no members beyond its injectable constructor.
 */
package com.belbetec.belbetec.data.datasources.directions;

import javax.inject.Inject;

public class GoogleDirectionsDataSourceImpl implements DirectionsDataSource {

    @Inject
    public GoogleDirectionsDataSourceImpl() {
    }
}
