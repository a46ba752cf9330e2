/*
 * Holds the starting and minimum zoom for the home map and an optional starting location. The
 * two-argument constructor leaves initialLocation null, which hasInitialLocation reports as false.
 * equals and hashCode cover all three fields.
 */
package com.belbetec.belbetec.domain.model;

import com.belbetec.belbetec.domain.entities.Location;

import javax.annotation.Nullable;

public class HomeMapConfig  {

    private float initialZoom;
    @Nullable
    private Location initialLocation;
    private float minZoom;

    public HomeMapConfig(float initialZoom, float minZoom) {
        this.initialZoom = initialZoom;
        this.minZoom = minZoom;
    }

    public HomeMapConfig(float initialZoom, float minZoom, Location initialLocation) {
        this.initialZoom = initialZoom;
        this.minZoom = minZoom;
        this.initialLocation = initialLocation;
    }

    public float getInitialZoom() {
        return initialZoom;
    }

    @Nullable
    public Location getInitialLocation() {
        return initialLocation;
    }

    public boolean hasInitialLocation() {
        return initialLocation != null;
    }

    public float getMinZoom() {
        return minZoom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeMapConfig)) return false;

        HomeMapConfig that = (HomeMapConfig) o;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(that.initialZoom, initialZoom) != 0) return false;
        if (Float.compare(that.minZoom, minZoom) != 0) return false;
        return initialLocation != null ?
                initialLocation.equals(that.initialLocation) : that.initialLocation == null;

    }

    @Override
    public int hashCode() {
        // -0.0f != +0.0f is false, so -0.0f hashes as 0, the same as 0.0f. Objects that are equal
        // therefore still share a hash. For 5.5f this term is Float.floatToIntBits(5.5f) =
        // 0x40B00000 = 1085276160, and the next step multiplies that by 31, with int overflow
        // wrapping, before adding minZoom's bits.
        int result = (initialZoom != +0.0f ? Float.floatToIntBits(initialZoom) : 0);
        result = 31 * result + (minZoom != +0.0f ? Float.floatToIntBits(minZoom) : 0);
        result = 31 * result + (initialLocation != null ? initialLocation.hashCode() : 0);
        return result;
    }
}
