/*
 * Picks a parking icon drawable at two sizes by category. Airport is checked before truck, so a
 * parking flagged as both gets the airport icon, and any other parking gets the generic icon.
 */
package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Parking;

import javax.inject.Inject;

public class ParkingViewModelCollaborator {

    @Inject
    public ParkingViewModelCollaborator() {

    }

    public int getParkingIcon32ResourceId(Parking parking) {
        int drawable;
        if (parking.isAirportParking()) {
            drawable = R.drawable.airparking_big;
        } else if (parking.isTruckParking()){
            drawable = R.drawable.truckparking_big;
        } else {
            drawable = R.drawable.parking_big;
        }
        return drawable;
    }

    /**
     * Same precedence as getParkingIcon32ResourceId, using the 40 dp square drawables.
     */
    public int getParkingIcon40ResourceId(Parking parking) {
        int drawable;
        if (parking.isAirportParking()) {
            drawable = R.drawable.aeroparking_square_40dp;
        } else if (parking.isTruckParking()) {
            drawable = R.drawable.ic_truck_40dp;
        } else {
            drawable = R.drawable.parking_square_40dp;
        }
        return drawable;
    }
}
