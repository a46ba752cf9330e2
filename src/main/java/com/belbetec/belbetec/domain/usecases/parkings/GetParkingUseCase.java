/*
 * Single-parking lookup contract: execute takes a parking id, and Callback gets the Parking or a
 * DomainError.
 */
package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetParkingUseCase {

    void execute(Long parkingId, Callback callback);

    interface Callback {
        void getParkingOk(Parking parking);

        void getParkingError(DomainError error);
    }
}
