/*
 * Exposes the id and the name of one VehicleModel, read from it on each call; the model given must
 * not be null.
 */
package com.belbetec.belbetec.presentation.modules.vehicles.viewmodels;

import com.belbetec.belbetec.domain.entities.VehicleModel;

/**
 * One row of the model picker.
 */
public class VehicleModelViewModel {

    private final VehicleModel vehicleModel;

    public VehicleModelViewModel(VehicleModel vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public Long getIdd() {
        return vehicleModel.getIdd();
    }

    public String getName() {
        return vehicleModel.getName();
    }
}
