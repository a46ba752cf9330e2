/*
 * Base for the auto-open view models. It holds the contract and the formatting helpers, and
 * subclasses build their titles with getEnteredTitle or getLeftTitle and format dates with time
 * and day.
 */
package com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

/**
 * What every auto-open notification shows about the contract whose gate opened: the vehicle and
 * a title naming the parking entered or left.
 */
abstract class AutoOpenNotificationViewModel {

    /**
     * Held as the common ParkingContract type, so the vehicle and the parking are read the same
     * way for every contract type.
     */
    protected final ParkingContract parkingContract;
    protected final Context context;
    protected final DateFormatColaborator dateFormatColaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;

    AutoOpenNotificationViewModel(ParkingContract parkingContract, Context context,
                                  DateFormatColaborator dateFormatColaborator,
                                  VehicleViewCollaborator vehicleViewCollaborator) {
        this.parkingContract = parkingContract;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
    }

    public String getVehicleNumberPlate() {
        // A missing vehicle gives an empty string rather than null.
        return parkingContract.getVehicle() == null ? "" : parkingContract.getVehicle().getNumberPlate();
    }

    public String getVehicleBrandAndModel() {
        // The vehicle is passed as is, even when null; the formatter decides what that gives.
        return vehicleViewCollaborator.formatBrandAndModel(parkingContract.getVehicle());
    }

    protected String getEnteredTitle() {
        // The parking name is inserted into the string resource. With no parking, an empty string
        // is inserted instead of null.
        return context.getString(R.string.auto_open_entered_parking, getParkingName());
    }

    protected String getLeftTitle() {
        return context.getString(R.string.auto_open_left_parking, getParkingName());
    }

    /**
     * time and day split one date into its clock part and its abbreviated long date, each through
     * DateFormatColaborator.
     */
    protected String time(ZonedDateTime date) {
        return dateFormatColaborator.formatTime(date);
    }

    protected String day(ZonedDateTime date) {
        return dateFormatColaborator.formatLongAbbreviated(date);
    }

    private String getParkingName() {
        return parkingContract.getParking() == null ? "" : parkingContract.getParking().getName();
    }
}
