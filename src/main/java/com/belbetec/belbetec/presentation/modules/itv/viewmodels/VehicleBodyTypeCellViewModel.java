/*
 * Maps a vehicle body type to the drawable, name and extra-info resource ids that the body-type
 * picker shows. Each getter checks for null before its switch, because a switch on a null enum
 * would throw NullPointerException.
 */
package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Vehicle;

/**
 * One option of the body-type picker: icon, name and, for trucks, the weight they are defined by.
 * Texts are string resources.
 */
public class VehicleBodyTypeCellViewModel {

    private final Vehicle.BodyType bodyType;

    public VehicleBodyTypeCellViewModel(Vehicle.BodyType bodyType) {
        this.bodyType = bodyType;
    }

    public Vehicle.BodyType getBodyType() {
        return bodyType;
    }

    public int getIcon() {
        if (bodyType == null) {
            return R.drawable.ic_car_40dp;
        }
        switch (bodyType) {
            case BODY_TYPE_MOTORBIKE:
                return R.drawable.ic_motorbike_40dp;
            case BODY_TYPE_VAN:
                return R.drawable.ic_van_40dp;
            case BODY_TYPE_TRUCK:
                return R.drawable.ic_truck_40dp;
            // BODY_TYPE_CAR and any type without a case of its own fall here, and get the same car
            // icon as null.
            default:
                return R.drawable.ic_car_40dp;
        }
    }

    public int getDescription() {
        if (bodyType == null) {
            return R.string.vehicle_body_type_unknown;
        }
        switch (bodyType) {
            case BODY_TYPE_CAR:
                return R.string.vehicle_body_type_car;
            case BODY_TYPE_MOTORBIKE:
                return R.string.vehicle_body_type_motorbike;
            case BODY_TYPE_VAN:
                return R.string.vehicle_body_type_van;
            case BODY_TYPE_TRUCK:
                return R.string.vehicle_body_type_truck;
            // Any type without a case of its own gets the unknown name, the same as null.
            default:
                return R.string.vehicle_body_type_unknown;
        }
    }

    /**
     * Only trucks have extra info. getExtraInfo returns the truck text whatever the type, so this
     * check has to come first.
     */
    public boolean hasExtraInfo() {
        return bodyType == Vehicle.BodyType.BODY_TYPE_TRUCK;
    }

    public int getExtraInfo() {
        return R.string.vehicle_body_type_truck_extra_info;
    }
}
