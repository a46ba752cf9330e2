package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ConvertDimensionToStringColaborator;

/**
 * One station of the inspection station list, with its distance to the searched location and
 * whether the user picked it.
 */
public class VehicleInspectionStationCellViewModel {

    private final VehicleInspectionStation station;
    private final Float distance;
    private final ConvertDimensionToStringColaborator convertDimensionToStringColaborator =
            new ConvertDimensionToStringColaborator();
    private boolean selected;

    /**
     * @param distance in metres; null when unknown
     */
    public VehicleInspectionStationCellViewModel(VehicleInspectionStation station, Float distance) {
        this.station = station;
        this.distance = distance;
    }

    public VehicleInspectionStation getStation() {
        return station;
    }

    public String getName() {
        return station.getName();
    }

    public String getAddress() {
        return station.getAddress();
    }

    public String getDistance() {
        return convertDimensionToStringColaborator.convertDistanteToString(distance);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
