/*
 * Holds one use type, possibly null, and maps it to a string resource id for the picker and for
 * the detail screen.
 */
package com.belbetec.belbetec.presentation.modules.vehicles.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Vehicle;

/**
 * One option of the use-type picker. The name is a string resource.
 */
public class VehicleUseTypeCellViewModel {

    private final Vehicle.UseType useType;

    public VehicleUseTypeCellViewModel(Vehicle.UseType useType) {
        this.useType = useType;
    }

    public Vehicle.UseType getUseType() {
        return useType;
    }

    public int getUseTypeName() {
        // Null and any use type other than the two listed map to the unknown text, so every cell
        // gets a label.
        if (useType == null) {
            return R.string.vehicle_use_type_unknown;
        }
        switch (useType) {
            case USE_TYPE_PRIVATE:
                return R.string.vehicle_use_type_private;
            case USE_TYPE_RENTING:
                return R.string.vehicle_use_type_renting;
            default:
                return R.string.vehicle_use_type_unknown;
        }
    }
}
