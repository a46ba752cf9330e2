package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;

import java.io.Serializable;

/**
 * What the user has chosen so far for a new inspection booking, carried from step to step: the
 * vehicle first, then the station and its product.
 */
public class NewVehicleInspectionBookingViewModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private Vehicle vehicle;
    private VehicleInspectionStation station;
    private VehicleInspectionStationProduct product;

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

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public VehicleInspectionStationProduct getProduct() {
        return product;
    }

    public void setProduct(VehicleInspectionStationProduct product) {
        this.product = product;
    }
}
