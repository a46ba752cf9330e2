/*
 * Wraps one fine and formats its fields on demand. Each getter reads the fine when called, sends
 * dates to the date collaborator and the vehicle to the vehicle collaborator, and returns the
 * bulletin number and place unformatted. Nothing is cached, so the values always follow the
 * wrapped fine.
 */
package com.belbetec.belbetec.presentation.modules.fines.viewmodels;

import com.belbetec.belbetec.domain.entities.Fine;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

/**
 * One fine of a list: issue and due dates split into time and day, bulletin number, place and
 * vehicle.
 */
public class FineViewModel {

    private final Fine fine;
    private final DateFormatColaborator dateFormatColaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;

    public FineViewModel(Fine fine, DateFormatColaborator dateFormatColaborator,
                         VehicleViewCollaborator vehicleViewCollaborator) {
        this.fine = fine;
        this.dateFormatColaborator = dateFormatColaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
    }

    /**
     * Issue and due dates each yield two strings from the same date: formatTime gives the hour and
     * formatShort gives the day.
     */
    public String getHourIssueDate() {
        return dateFormatColaborator.formatTime(fine.getIssueDate());
    }

    public String getDayIssueDate() {
        return dateFormatColaborator.formatShort(fine.getIssueDate());
    }

    public String getHourDueDate() {
        return dateFormatColaborator.formatTime(fine.getDueDate());
    }

    public String getDayDueDate() {
        return dateFormatColaborator.formatShort(fine.getDueDate());
    }

    public String getBulletinNumber() {
        return fine.getBulletinNumber();
    }

    public String getLocationName() {
        return fine.getLocationName();
    }

    /**
     * Plate, brand and model come back as one string built by the vehicle collaborator.
     */
    public String getVehicleNumberPlateBrandAndModel() {
        return vehicleViewCollaborator.formatNumberPlateBrandAndModel(fine.getVehicle());
    }
}
