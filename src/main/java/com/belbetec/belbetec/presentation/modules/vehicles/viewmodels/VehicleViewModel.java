package com.belbetec.belbetec.presentation.modules.vehicles.viewmodels;

import com.belbetec.belbetec.domain.entities.Vehicle;

/**
 * Number plate and brand and model of a vehicle, as shown in short vehicle lists.
 */
public class VehicleViewModel {

    private final Vehicle vehicle;
    private final VehicleViewCollaborator vehicleViewCollaborator = new VehicleViewCollaborator();

    public VehicleViewModel(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public String getNumberPlate() {
        return vehicle.getNumberPlate();
    }

    public String getBrandAndModel() {
        return vehicleViewCollaborator.formatBrandAndModel(vehicle);
    }
}
