/*
 * Turns one vehicle into the display strings of the detail screen. Unlike its parent, which
 * returns resource ids for the label, it resolves text through the stored Context. The use and
 * fuel names borrow the mappings of the picker cell view models, so both screens show the same
 * words.
 */
package com.belbetec.belbetec.presentation.modules.vehicles.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleFuelTypeCellViewModel;

/**
 * Vehicle detail: the summary of VehicleInfoViewModel plus the body, use and fuel type names, the
 * Go&Park permission and the wallet Go&Park charges.
 */
public class VehicleDetailViewModel extends VehicleInfoViewModel {

    private final Wallet goAndParkWallet;
    private final Context context;

    /**
     * @param goAndParkWallet the wallet the gate openings of this vehicle are charged to; may be null
     */
    public VehicleDetailViewModel(Vehicle vehicle, Wallet goAndParkWallet, Context context) {
        super(vehicle);
        this.goAndParkWallet = goAndParkWallet;
        this.context = context;
    }

    /**
     * A null body type, or any body type not listed below, falls back to the unknown string;
     * BODY_TYPE_VAN, for example, resolves to vehicle_body_type_van.
     */
    public String getBodyType() {
        Vehicle.BodyType bodyType = vehicle.getBodyType();
        int name;
        if (bodyType == null) {
            name = R.string.vehicle_body_type_unknown;
        } else {
            switch (bodyType) {
                case BODY_TYPE_CAR:
                    name = R.string.vehicle_body_type_car;
                    break;
                case BODY_TYPE_MOTORBIKE:
                    name = R.string.vehicle_body_type_motorbike;
                    break;
                case BODY_TYPE_VAN:
                    name = R.string.vehicle_body_type_van;
                    break;
                case BODY_TYPE_TRUCK:
                    name = R.string.vehicle_body_type_truck;
                    break;
                default:
                    name = R.string.vehicle_body_type_unknown;
                    break;
            }
        }
        return context.getString(name);
    }

    public String getUseTypeName() {
        // A null use type still gives a name, since the cell maps null to the unknown string.
        return context.getString(new VehicleUseTypeCellViewModel(vehicle.getUseType()).getUseTypeName());
    }

    public String getFuelTypeName() {
        // Uses the fuel-type cell view model's mapping, so the names match that picker.
        return context.getString(new VehicleFuelTypeCellViewModel(vehicle.getFuelType()).getFuelTypeName());
    }

    public boolean hasAutoOpenPermission() {
        return vehicle.hasAutoOpenPermission();
    }

    public String getWalletName() {
        // A null wallet or a null name gives an empty string, never null.
        return goAndParkWallet == null || goAndParkWallet.getName() == null ? "" : goAndParkWallet.getName();
    }
}
