package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.Date;

/**
 * Moves a booking to other dates; the difference in price is paid or given back.
 */
public interface UpdateBookingDatesUseCase {

    void execute(Booking booking, Date startDate, Date endDate, Callback callback);

    interface Callback {
        void updateBookingDatesOk();

        void updateBookingDatesError(DomainError error);
    }
}
