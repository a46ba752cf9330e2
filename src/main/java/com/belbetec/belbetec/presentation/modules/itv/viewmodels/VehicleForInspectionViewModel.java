/*
 * Adds nothing to VehicleInfoViewModel; it gives the inspection screens their own type for the
 * vehicle they show.
 */
package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;

/**
 * The vehicle an inspection is booked for.
 */
public class VehicleForInspectionViewModel extends VehicleInfoViewModel {

    public VehicleForInspectionViewModel(Vehicle vehicle) {
        super(vehicle);
    }
}
