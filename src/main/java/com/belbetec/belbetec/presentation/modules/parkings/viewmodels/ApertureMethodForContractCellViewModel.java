package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.ParkingContract;

/**
 * How the gates of a contract's parking open, for the contract list: the opening method and, for
 * Go&Park parkings, its icon (camera for the fast, plate-reading variant, app otherwise).
 */
public class ApertureMethodForContractCellViewModel {

    private final ParkingContract parkingContract;
    private final ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;

    public ApertureMethodForContractCellViewModel(ParkingContract parkingContract,
                                                  ParkingOpeningTypeColaborator parkingOpeningTypeColaborator) {
        this.parkingContract = parkingContract;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
    }

    public boolean showGoAndPark() {
        return parkingContract.getParking() != null && parkingContract.getParking().hasGoAndPark();
    }

    public int getGoAndParkIcon() {
        return parkingContract.getParking() != null && parkingContract.getParking().hasGoAndParkFast()
                ? R.drawable.ic_cam_gopark : R.drawable.ic_app_gopark;
    }

    public String getOpenMode() {
        return parkingOpeningTypeColaborator.getOpenMode(parkingContract.getParking());
    }
}
