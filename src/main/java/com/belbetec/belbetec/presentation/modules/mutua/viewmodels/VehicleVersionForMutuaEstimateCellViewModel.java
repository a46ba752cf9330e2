package com.belbetec.belbetec.presentation.modules.mutua.viewmodels;

import com.belbetec.belbetec.domain.entities.VehicleVersion;

/**
 * One version of the vehicle model, to pick the exact one the estimate is for.
 */
public class VehicleVersionForMutuaEstimateCellViewModel {

    private final VehicleVersion vehicleVersion;
    private final boolean selected;

    public VehicleVersionForMutuaEstimateCellViewModel(VehicleVersion vehicleVersion, boolean selected) {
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
