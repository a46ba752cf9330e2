/*
 * Turns an inspection booking into the texts of its appointment row. hasBookingDate tells which
 * text applies: getDate formats the booking date with day name, full date and time, while
 * getDescription reads a fixed resource text through the context.
 */
package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

/**
 * The appointment of an inspection booking: its date and time, or, for a booking still without
 * appointment, the explanation of how the date is set.
 */
public class DateForVehicleInspectionBookingViewModel {

    private final VehicleInspectionBooking vehicleInspectionBooking;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;

    public DateForVehicleInspectionBookingViewModel(VehicleInspectionBooking vehicleInspectionBooking,
                                                    Context context,
                                                    DateFormatColaborator dateFormatColaborator) {
        this.vehicleInspectionBooking = vehicleInspectionBooking;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    public boolean hasBookingDate() {
        // Both the flag and a non-null date are needed. A booking that is flagged as dated but
        // holds a null date therefore counts as having no date.
        return vehicleInspectionBooking.hasBookingDate() && vehicleInspectionBooking.getDate() != null;
    }

    /**
     * Should only be read when hasBookingDate is true, because the booking date is passed to the
     * formatter as it is.
     */
    public String getDate() {
        return dateFormatColaborator.formatDayNameWithFullDateAndTime(vehicleInspectionBooking.getDate());
    }

    public String getDescription() {
        return context.getString(R.string.vehicle_inspection_booking_without_date_description);
    }
}
