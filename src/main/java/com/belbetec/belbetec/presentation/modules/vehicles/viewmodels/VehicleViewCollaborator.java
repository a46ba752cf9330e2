/*
 * Every public format method funnels into join, which trims both parts and drops blank ones. The
 * plate variant uses the brand-and-model text as its second part.
 */
package com.belbetec.belbetec.presentation.modules.vehicles.viewmodels;

import com.belbetec.belbetec.domain.entities.Vehicle;

import javax.inject.Inject;

/**
 * Builds the one-line descriptions of a vehicle: "Brand Model" and "PLATE - Brand Model". Missing
 * parts are left out, so no stray separators are shown.
 */
public class VehicleViewCollaborator {

    private static final String NUMBER_PLATE_SEPARATOR = " - ";

    @Inject
    public VehicleViewCollaborator() {
    }

    public String formatBrandAndModel(String brand, String model) {
        return join(" ", brand, model);
    }

    public String formatBrandAndModel(Vehicle vehicle) {
        if (vehicle == null) {
            return "";
        }
        return formatBrandAndModel(vehicle.getBrand(), vehicle.getModel());
    }

    public String formatNumberPlateBrandAndModel(Vehicle vehicle) {
        if (vehicle == null) {
            return "";
        }
        // Example: plate " 1234 " with brand "Seat" and no model gives "1234 - Seat", and a blank
        // plate gives just "Seat".
        return join(NUMBER_PLATE_SEPARATOR, vehicle.getNumberPlate(), formatBrandAndModel(vehicle));
    }

    private String join(String separator, String first, String second) {
        boolean hasFirst = first != null && !first.trim().isEmpty();
        // Null, empty and whitespace-only parts all count as missing; if both parts are missing
        // the result is an empty string, never null.
        boolean hasSecond = second != null && !second.trim().isEmpty();
        if (hasFirst && hasSecond) {
            return first.trim() + separator + second.trim();
        }
        if (hasFirst) {
            return first.trim();
        }
        return hasSecond ? second.trim() : "";
    }
}
