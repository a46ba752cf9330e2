/*
 * Maps a fuel type to the string resource of its name; null, and any type without a case of its
 * own, map to the unknown name.
 */
package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Vehicle;

/**
 * One option of the fuel-type picker. The name is a string resource.
 */
public class VehicleFuelTypeCellViewModel {

    private final Vehicle.FuelType fuelType;

    public VehicleFuelTypeCellViewModel(Vehicle.FuelType fuelType) {
        this.fuelType = fuelType;
    }

    public Vehicle.FuelType getFuelType() {
        return fuelType;
    }

    public int getFuelTypeName() {
        // Checked before the switch, which would throw NullPointerException on a null enum.
        if (fuelType == null) {
            return R.string.vehicle_fuel_type_unknown;
        }
        switch (fuelType) {
            case FUEL_TYPE_GASOLINE:
                return R.string.vehicle_fuel_type_gasoline;
            case FUEL_TYPE_DIESEL:
                return R.string.vehicle_fuel_type_diesel;
            case FUEL_TYPE_HYBRID:
                return R.string.vehicle_fuel_type_hybrid;
            case FUEL_TYPE_ELECTRIC:
                return R.string.vehicle_fuel_type_electric;
            case FUEL_TYPE_GAS:
                return R.string.vehicle_fuel_type_gas;
            default:
                return R.string.vehicle_fuel_type_unknown;
        }
    }
}
