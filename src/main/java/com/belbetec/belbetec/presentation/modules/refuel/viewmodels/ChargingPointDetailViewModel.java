/*
 * Presents a charging point on its detail screen: the name comes from the point itself, while the
 * address, description and timetable are given separately at construction.
 */
package com.belbetec.belbetec.presentation.modules.refuel.viewmodels;

import com.belbetec.belbetec.domain.entities.ChargingPoint;
import com.belbetec.belbetec.domain.entities.TimeTable;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.TimeTableOpenStatusColaborator;

/**
 * Name, address, description and opening status (open now, closes soon, closed) of a charging
 * point.
 */
public class ChargingPointDetailViewModel {

    private final ChargingPoint chargingPoint;
    private final String address;
    private final String description;
    /**
     * Opening hours used for both the status icon and the status text; passing the same table to
     * both keeps them consistent.
     */
    private final TimeTable timeTable;
    private final TimeTableOpenStatusColaborator timeTableOpenStatusColaborator;

    public ChargingPointDetailViewModel(ChargingPoint chargingPoint, String address, String description,
                                        TimeTable timeTable,
                                        TimeTableOpenStatusColaborator timeTableOpenStatusColaborator) {
        this.chargingPoint = chargingPoint;
        this.address = address;
        this.description = description;
        this.timeTable = timeTable;
        this.timeTableOpenStatusColaborator = timeTableOpenStatusColaborator;
    }

    public String getName() {
        return chargingPoint.getName();
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Icon and text are both derived by the collaborator from the same timetable; nothing is
     * cached, so each call asks it again.
     */
    public int getChargingPointOpeningStatusIcon() {
        return timeTableOpenStatusColaborator.getOpeningStatusIcon(timeTable);
    }

    public String getChargingPointOpeningStatusText() {
        return timeTableOpenStatusColaborator.getOpeningStatusText(timeTable);
    }
}
