package com.belbetec.belbetec.presentation.modules.workshops.viewmodels;

import com.belbetec.belbetec.domain.entities.VehicleVersion;

/**
 * One version of the vehicle model, to pick the exact one the workshop estimate is for.
 */
public class VehicleVersionForWorkshopCellViewModel {

    private final VehicleVersion vehicleVersion;
    private final boolean selected;

    public VehicleVersionForWorkshopCellViewModel(VehicleVersion vehicleVersion, boolean selected) {
        this.vehicleVersion = vehicleVersion;
        this.selected = selected;
    }

    public String getVehicleVersionDescription() {
        return vehicleVersion.getDescription();
    }

    public boolean isSelected() {
        return selected;
    }
}
