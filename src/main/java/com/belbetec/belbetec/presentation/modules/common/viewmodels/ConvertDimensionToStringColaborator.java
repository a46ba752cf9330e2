package com.belbetec.belbetec.presentation.modules.common.viewmodels;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Turns a distance in metres into a short text: metres below one kilometre, kilometres with one
 * decimal below ten, whole kilometres above.
 */
public class ConvertDimensionToStringColaborator {

    private static final float METERS_IN_KILOMETER = 1000f;

    @Inject
    public ConvertDimensionToStringColaborator() {
    }

    public String convertDistanteToString(Float distanceInMeters) {
        if (distanceInMeters == null) {
            return "";
        }
        if (distanceInMeters < METERS_IN_KILOMETER) {
            return String.format(Locale.getDefault(), "%d m", Math.round(distanceInMeters));
        }
        float kilometers = distanceInMeters / METERS_IN_KILOMETER;
        if (kilometers < 10) {
            return String.format(Locale.getDefault(), "%.1f km", kilometers);
        }
        return String.format(Locale.getDefault(), "%d km", Math.round(kilometers));
    }
}
