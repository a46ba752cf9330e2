/*
 * Turns a booking's vehicle into display text: the plate, a version line and the picked criteria.
 * The version line uses the chosen version's description and falls back to brand and model.
 * showCriterias tells the view whether the criteria line should appear at all, and
 * getSelectedCriterias builds that line.
 */
package com.belbetec.belbetec.presentation.modules.workshops.viewmodels;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleVersion;
import com.belbetec.belbetec.domain.entities.WorkshopCriteria;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

import java.util.List;

/**
 * The vehicle a workshop booking is for: plate, exact version (or brand and model when no version
 * was chosen) and the criteria picked for the estimate, joined in one line.
 */
public class VehicleForWorkshopBookingViewModel {

    private final Vehicle vehicle;
    private final VehicleVersion vehicleVersion;
    private final List<WorkshopCriteria> selectedCriterias;
    private final VehicleViewCollaborator vehicleViewCollaborator;

    public VehicleForWorkshopBookingViewModel(Vehicle vehicle, VehicleVersion vehicleVersion,
                                              List<WorkshopCriteria> selectedCriterias,
                                              VehicleViewCollaborator vehicleViewCollaborator) {
        this.vehicle = vehicle;
        this.vehicleVersion = vehicleVersion;
        this.selectedCriterias = selectedCriterias;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
    }

    public String getNumberPlate() {
        return vehicle.getNumberPlate();
    }

    public String getVehicleVersion() {
        // A version with no description falls back to brand and model, just as a missing version
        // does.
        if (vehicleVersion != null && vehicleVersion.getDescription() != null) {
            return vehicleVersion.getDescription();
        }
        return vehicleViewCollaborator.formatBrandAndModel(vehicle);
    }

    public boolean showCriterias() {
        // False for both a null list and an empty one.
        return selectedCriterias != null && !selectedCriterias.isEmpty();
    }

    public String getSelectedCriterias() {
        if (!showCriterias()) {
            // Returns an empty string rather than null when there is nothing to show.
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (WorkshopCriteria criteria : selectedCriterias) {
            // A separator goes before each name except the first, so the names A and B become "A,
            // B".
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(criteria.getName());
        }
        return text.toString();
    }
}
