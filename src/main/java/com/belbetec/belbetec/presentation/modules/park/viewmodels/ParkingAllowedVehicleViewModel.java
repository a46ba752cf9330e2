/*
 * Wraps the body type in the shared cell view model and forwards its icon and description, both as
 * int resource values.
 */
package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleBodyTypeCellViewModel;

/**
 * A kind of vehicle a parking admits: its icon and name (resources).
 */
public class ParkingAllowedVehicleViewModel {

    private final VehicleBodyTypeCellViewModel bodyType;

    public ParkingAllowedVehicleViewModel(Vehicle.BodyType bodyType) {
        this.bodyType = new VehicleBodyTypeCellViewModel(bodyType);
    }

    public int getIcon() {
        return bodyType.getIcon();
    }

    /**
     * Although named getName, it returns the body type's description resource.
     */
    public int getName() {
        return bodyType.getDescription();
    }
}
