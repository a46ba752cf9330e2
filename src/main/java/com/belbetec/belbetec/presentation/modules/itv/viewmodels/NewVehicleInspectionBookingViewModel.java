package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;

import java.io.Serializable;

/**
 * What the user has chosen so far for a new inspection booking, carried from step to step: the
 * vehicle first, then the station.
 */
public class NewVehicleInspectionBookingViewModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Vehicle vehicle;
    private VehicleInspectionStation station;

    public NewVehicleInspectionBookingViewModel(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public VehicleInspectionStation getStation() {
        return station;
    }

    public void setStation(VehicleInspectionStation station) {
        this.station = station;
    }
}
