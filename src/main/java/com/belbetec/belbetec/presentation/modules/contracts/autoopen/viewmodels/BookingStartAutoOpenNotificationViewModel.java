/*
 * Gives the entered-parking title and the booked start and end of a booking, each split into a
 * clock time and a day.
 */
package com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

/**
 * The gate opened to enter with a booking: its booked start and end.
 */
public class BookingStartAutoOpenNotificationViewModel extends AutoOpenNotificationViewModel {

    private final Booking booking;

    public BookingStartAutoOpenNotificationViewModel(Booking booking, Context context,
                                                     DateFormatColaborator dateFormatColaborator,
                                                     VehicleViewCollaborator vehicleViewCollaborator) {
        super(booking, context, dateFormatColaborator, vehicleViewCollaborator);
        this.booking = booking;
    }

    public String getTitle() {
        // Uses the entered wording, where the end model uses the left wording.
        return getEnteredTitle();
    }

    public String getBookingStartTime() {
        // Formats the start time and day through the base helpers; the end is formatted the same
        // way below.
        return time(booking.getStartDate());
    }

    public String getBookingStartDate() {
        return day(booking.getStartDate());
    }

    public String getBookingEndTime() {
        return time(booking.getEndDate());
    }

    public String getBookingEndDate() {
        return day(booking.getEndDate());
    }
}
