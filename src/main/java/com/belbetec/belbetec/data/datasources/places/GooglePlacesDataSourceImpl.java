package com.belbetec.belbetec.data.datasources.places;

import javax.inject.Inject;

public class GooglePlacesDataSourceImpl implements PlacesDataSource {

    @Inject
    public GooglePlacesDataSourceImpl() {
    }
}
