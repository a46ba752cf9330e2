package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;

/**
 * The vehicle chosen for the inspection booking, with its fuel and body type ("Diesel - Car"),
 * which decide the inspection price.
 */
public class VehicleSelectedForItvViewModel extends VehicleInfoViewModel {

    private final Context context;

    public VehicleSelectedForItvViewModel(Vehicle vehicle, Context context) {
        super(vehicle);
        this.context = context;
    }

    public String getFuelAndBodyType() {
        String fuelType = context.getString(new VehicleFuelTypeCellViewModel(vehicle.getFuelType()).getFuelTypeName());
        String bodyType = context.getString(new VehicleBodyTypeCellViewModel(vehicle.getBodyType()).getDescription());
        return fuelType + " - " + bodyType;
    }
}
