package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Checks whether a season ticket of a parking can still be bought for a vehicle.
 */
public interface CheckSeasonTicketAvailabilityUseCase {

    void execute(Long parkingId, Long seasonTicketId, Long vehicleId, Callback callback);

    interface Callback {
        void checkSeasonTicketAvailabilityOk(boolean available);

        void checkSeasonTicketAvailabilityError(DomainError error);
    }
}
