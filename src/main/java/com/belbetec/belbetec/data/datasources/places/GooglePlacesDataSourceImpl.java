package com.belbetec.belbetec.data.datasources.places;

import android.content.Context;
import android.location.Geocoder;

import com.belbetec.belbetec.domain.entities.Address;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Reverse geocoding through the platform Geocoder. It blocks while the lookup runs, so it is
 * called from background work.
 */
public class GooglePlacesDataSourceImpl implements PlacesDataSource {

    private final Context context;

    @Inject
    public GooglePlacesDataSourceImpl(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Address getAddressFromLocation(double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<android.location.Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            android.location.Address found = addresses.get(0);
            return new Address(found.getThoroughfare(), found.getSubThoroughfare(), found.getLocality());
        } catch (IOException | IllegalArgumentException failed) {
            // No network or service, or coordinates out of range.
            return null;
        }
    }
}
