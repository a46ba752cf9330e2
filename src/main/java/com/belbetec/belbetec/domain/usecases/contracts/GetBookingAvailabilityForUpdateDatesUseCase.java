package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.BookingAvailabilityForUpdateDates;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.Date;

/**
 * What moving a booking to other dates would cost (or give back), before it is moved.
 */
public interface GetBookingAvailabilityForUpdateDatesUseCase {

    void execute(Booking booking, Date startDate, Date endDate, Callback callback);

    interface Callback {
        void availabilityOk(BookingAvailabilityForUpdateDates availability);

        void availabilityError(DomainError error);
    }
}
