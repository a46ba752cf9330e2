package com.belbetec.belbetec.presentation.modules.vehicles.viewmodels;

import com.belbetec.belbetec.domain.entities.Vehicle;

/**
 * One row of the vehicle list. Rows are identified by the vehicle id.
 */
public class VehicleCellViewModel extends VehicleInfoViewModel {

    public VehicleCellViewModel(Vehicle vehicle) {
        super(vehicle);
    }

    public long getVehicleId() {
        return vehicle.getIdd() == null ? -1 : vehicle.getIdd();
    }
}
