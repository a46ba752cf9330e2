// Stand-in for the map renderer of Google Play services (com.google.android.gms.maps), whose maps
// draw only through the Play services app of a device. Only what the app calls: the map keeps what
// is put on it and shows each marker as a label that can be tapped.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
