/*
 * Exposes a station's name and address for display by reading them from the wrapped domain entity.
 */
package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;

/**
 * Name and address of an inspection station.
 */
public class VehicleInspectionStationViewModel {

    /**
     * Getters read this entity on each call rather than caching its values.
     */
    private final VehicleInspectionStation station;

    public VehicleInspectionStationViewModel(VehicleInspectionStation station) {
        this.station = station;
    }

    public String getName() {
        return station.getName();
    }

    public String getAddress() {
        return station.getAddress();
    }
}
