package com.belbetec.belbetec.domain.usecases.workshops;

import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.repository.WorkshopRepository;

/**
 * Cancels a workshop booking while its free cancellation lasts.
 */
public interface CancelWorkshopBookingUseCase {

    void execute(Long workshopBookingId, Callback callback);

    interface Callback {
        void cancelWorkshopBookingOk();

        void cancelWorkshopBookingError(DomainError error);
    }
}
