/*
 * Backs one contracts-list row for a workshop booking. It exposes the workshop name, number plate,
 * brand and model, and the start date with time, plus whether the booking is active now. Unlike
 * the inspection-booking row, there is no date-visibility flag, so the date is always shown.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.WorkshopBooking;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

import java.util.Date;

public class WorkshopBookingCellViewModel implements ContractCellViewModel {

    private WorkshopBooking workshopBooking;
    private final Context context;
    private LocalTimeDataSource localTimeDataSource;
    private DateFormatColaborator dateFormatColaborator;
    private VehicleViewCollaborator vehicleViewCollaborator;

    public WorkshopBookingCellViewModel(WorkshopBooking workshopBooking, Context context, LocalTimeDataSource localTimeDataSource, DateFormatColaborator dateFormatColaborator, VehicleViewCollaborator vehicleViewCollaborator) {
        this.workshopBooking = workshopBooking;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.dateFormatColaborator = dateFormatColaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
    }

    public String getWorkshopName(){
        return workshopBooking.getWorkshop().getName();
    }

    @Override
    public boolean isActiveNow() {
        // Reads the clock on every call, so the answer tracks the current moment rather than
        // construction time.
        return workshopBooking.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    /**
     * Shows the booking's start date in the long format with time, with no check for a missing
     * date.
     */
    public String getDate() {
        return dateFormatColaborator.formatLongWithTime(workshopBooking.getStartDate());
    }

    public String getVehicleNumberPlate(){
        return workshopBooking.getVehicle().getNumberPlate();
    }

    public String getVehicleBrandAndModel(){
        // Brand and model only; the plate is supplied separately by getVehicleNumberPlate.
        return  vehicleViewCollaborator.formatBrandAndModel(workshopBooking.getVehicle());
    }

}
