/*
 * Gives the left-parking title, the booked start and end split into time and day, and whether to
 * warn about staying past the end. That warning depends on the current time, unlike the other
 * values.
 */
package com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

import java.util.Date;

/**
 * The gate opened to leave with a booking: its booked start and end, and a warning when the
 * vehicle stayed past the booked end (the extra time is charged as a rotation).
 */
public class BookingEndAutoOpenNotificationViewModel extends AutoOpenNotificationViewModel {

    private final Booking booking;
    /**
     * Source of the current time. It is read anew on every call to showExcessRotationAdvice.
     */
    private final LocalTimeDataSource localTimeDataSource;

    public BookingEndAutoOpenNotificationViewModel(Booking booking, Context context,
                                                   DateFormatColaborator dateFormatColaborator,
                                                   VehicleViewCollaborator vehicleViewCollaborator,
                                                   LocalTimeDataSource localTimeDataSource) {
        super(booking, context, dateFormatColaborator, vehicleViewCollaborator);
        this.booking = booking;
        this.localTimeDataSource = localTimeDataSource;
    }

    public String getTitle() {
        return getLeftTitle();
    }

    public boolean showExcessRotationAdvice() {
        // Evaluated at call time: the milliseconds from localTimeDataSource are wrapped in a Date
        // and handed to Booking.hasExcessRotationNow, so two calls can give different answers.
        return booking.hasExcessRotationNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    public String getBookingStartTime() {
        // Each booked bound is split into a clock time and an abbreviated day by the base class's
        // time and day helpers.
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
