/*
 * Contract for fetching one workshop booking by id; the result comes back through Callback, either
 * the booking or a DomainError, not as a return value.
 */
package com.belbetec.belbetec.domain.usecases.workshops;

import com.belbetec.belbetec.domain.entities.WorkshopBooking;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.repository.WorkshopRepository;

/**
 * One of the user's workshop bookings.
 */
public interface GetWorkshopBookingUseCase {

    void execute(Long workshopBookingId, Callback callback);

    interface Callback {
        void getWorkshopBookingOk(WorkshopBooking result);

        void getWorkshopBookingError(DomainError error);
    }
}
