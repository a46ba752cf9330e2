// Stand-in for the map renderer of Google Play services (com.google.android.gms.maps), whose maps
// draw only through the Play services app of a device. Only what the app calls: the map keeps what
// is put on it and shows each marker as a label that can be tapped.
package com.google.android.gms.maps.model;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

public final class Marker {
    private final LatLng position;
    private final TextView label;
    private Object tag;

    /** Made by the map, which shows it as the label. */
    public Marker(MarkerOptions options, TextView label) {
        this.position = options.getPosition();
        this.label = label;
        setIcon(options.getIcon());
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return label.getText().toString();
    }

    public void setIcon(BitmapDescriptor icon) {
        if (icon != null && icon.bitmap != null) {
            label.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(label.getResources(), icon.bitmap), null, null);
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
