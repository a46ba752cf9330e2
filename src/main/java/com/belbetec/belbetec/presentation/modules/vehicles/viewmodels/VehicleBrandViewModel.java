/*
 * Exposes the id and the name of one VehicleBrand, read from it on each call; the brand given must
 * not be null.
 */
package com.belbetec.belbetec.presentation.modules.vehicles.viewmodels;

import com.belbetec.belbetec.domain.entities.VehicleBrand;

/**
 * One row of the brand picker.
 */
public class VehicleBrandViewModel {

    private final VehicleBrand vehicleBrand;

    public VehicleBrandViewModel(VehicleBrand vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public Long getIdd() {
        return vehicleBrand.getIdd();
    }

    public String getName() {
        return vehicleBrand.getName();
    }
}
