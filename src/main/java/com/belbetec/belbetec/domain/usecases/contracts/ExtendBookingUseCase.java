package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.Date;

/**
 * Moves the end of a booking later, paying the extra time with its wallet.
 */
public interface ExtendBookingUseCase {

    void execute(Booking booking, Date endDate, Callback callback);

    interface Callback {
        void extendBookingOk();

        void extendBookingError(DomainError error);
    }
}
