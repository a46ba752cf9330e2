/*
 * Backs one contracts-list row for a vehicle inspection booking. It exposes the station name,
 * number plate, brand and model, and the booking date with time, plus whether the booking is
 * active at the current clock reading. Date visibility is a separate flag, so a row can hide the
 * date when the booking has none.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

import java.util.Date;

public class VehicleInspectionBookingCellViewModel implements ContractCellViewModel {

    private VehicleInspectionBooking vehicleInspectionBooking;
    private final Context context;
    private LocalTimeDataSource localTimeDataSource;
    private DateFormatColaborator dateFormatColaborator;
    private VehicleViewCollaborator vehicleViewCollaborator;

    public VehicleInspectionBookingCellViewModel(VehicleInspectionBooking vehicleInspectionBooking, Context context, LocalTimeDataSource localTimeDataSource, DateFormatColaborator dateFormatColaborator, VehicleViewCollaborator vehicleViewCollaborator) {
        this.vehicleInspectionBooking = vehicleInspectionBooking;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.dateFormatColaborator = dateFormatColaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
    }

    public String getVehicleInspectionStationName(){
        return vehicleInspectionBooking.getVehicleInspectionStation().getName();
    }

    @Override
    public boolean isActiveNow() {
        // Reads the clock on every call, so a row can change state without the model being
        // rebuilt.
        return vehicleInspectionBooking.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    /**
     * Guards getDate, which formats the date without checking for it; callers should consult this
     * first.
     */
    public boolean showBookingDate() {
        return vehicleInspectionBooking.hasBookingDate();
    }

    public String getDate() {
        return dateFormatColaborator.formatLongWithTime(vehicleInspectionBooking.getDate());
    }

    public String getVehicleNumberPlate(){
        return vehicleInspectionBooking.getVehicle().getNumberPlate();
    }

    /**
     * Brand and model only, since the plate has its own getter and field in the row.
     */
    public String getVehicleBrandAndModel(){
        return  vehicleViewCollaborator.formatBrandAndModel(vehicleInspectionBooking.getVehicle());
    }
}
