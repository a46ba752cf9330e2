package com.belbetec.belbetec.presentation.modules.goandpark.viewmodel;

import com.belbetec.belbetec.domain.entities.Parking;

/**
 * The parking of the Go&Park screen: its name, whether the gate reads number plates by camera
 * (fast mode) and whether it can also be opened by Bluetooth.
 */
public class GoAndParkParkingViewModel {

    private final Parking parking;

    public GoAndParkParkingViewModel(Parking parking) {
        this.parking = parking;
    }

    public String getParkingName() {
        return parking.getName();
    }

    public boolean showBleAlternative() {
        return parking.hasBluetoothAperture() || parking.getOpeningType() == Parking.OpeningType.CAMERA_BLUETOOTH;
    }

    public boolean hasGoAndParkFast() {
        return parking.hasGoAndParkFast();
    }
}
