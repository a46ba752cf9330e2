/*
 * Resolves coordinates to one street address and free text to at most ten places, using the
 * platform Geocoder in the device's default locale. Both methods turn a missing geocoder service,
 * a lookup failure or bad input into an ordinary empty result, null or an empty list, so callers
 * see no IOException or IllegalArgumentException.
 */
package com.belbetec.belbetec.data.datasources.places;

import android.content.Context;
import android.location.Geocoder;

import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.RecentSearchPlace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Geocoding and reverse geocoding through the platform Geocoder. It blocks while the lookup runs, so it is
 * called from background work.
 */
public class GooglePlacesDataSourceImpl implements PlacesDataSource {

    private static final int MAX_SEARCH_RESULTS = 10;

    private final Context context;

    @Inject
    public GooglePlacesDataSourceImpl(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Address getAddressFromLocation(double latitude, double longitude) {
        // isPresent is false on devices without a geocoding backend; returning early avoids a
        // lookup that could only fail.
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            // Asks for a single result, since only the best match is used.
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

    @Override
    @SuppressWarnings("deprecation")
    public List<RecentSearchPlace> searchPlaces(String text) {
        List<RecentSearchPlace> places = new ArrayList<>();
        // Built before any check so every path, including failures, returns this list and never
        // null.
        if (!Geocoder.isPresent()) {
            return places;
        }
        try {
            // A null text makes getFromLocationName throw IllegalArgumentException, which the
            // catch below turns into an empty list.
            List<android.location.Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocationName(text, MAX_SEARCH_RESULTS);
            // A null result from the geocoder counts as no matches.
            for (android.location.Address found : addresses == null ? new ArrayList<android.location.Address>() : addresses) {
                places.add(new RecentSearchPlace(found.getAddressLine(0),
                        new Location(found.getLatitude(), found.getLongitude())));
            }
        } catch (IOException | IllegalArgumentException failed) {
            // No network or service: nothing found.
        }
        return places;
    }
}
