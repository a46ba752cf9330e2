/*
 * Returns null when the system gives no LocationManager or when no provider yields a fix. Only
 * latitude and longitude are copied into the domain Location.
 */
package com.belbetec.belbetec.device.location;

import android.content.Context;
import android.location.LocationManager;

import com.belbetec.belbetec.domain.entities.Location;

import javax.inject.Inject;

/**
 * Reads the last known fix from the Android LocationManager, taking the newest one among its
 * enabled providers.
 */
public class DeviceLocationImp implements DeviceLocation {

    private final Context context;

    @Inject
    public DeviceLocationImp(Context context) {
        this.context = context;
    }

    @Override
    public Location getLastKnownLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        android.location.Location newest = null;
        // getProviders(true) lists only enabled providers, so disabled ones are never queried.
        for (String provider : locationManager.getProviders(true)) {
            android.location.Location fix;
            try {
                fix = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException notAllowed) {
                // No location permission, or the provider went away meanwhile.
                fix = null;
            }
            // A fix replaces the current one only if its time is strictly later, so on a tie the
            // provider listed first is kept. For example, fixes at 1000 ms and 1500 ms leave the
            // 1500 ms one.
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        return newest == null ? null : new Location(newest.getLatitude(), newest.getLongitude());
    }
}
