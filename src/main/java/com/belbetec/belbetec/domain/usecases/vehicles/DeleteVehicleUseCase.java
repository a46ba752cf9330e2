/*
 * Deletion is reported through either a success method with no payload or an error method carrying
 * a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Removes one of the user's vehicles.
 */
public interface DeleteVehicleUseCase {

    void execute(Long vehicleId, Callback callback);

    interface Callback {
        void deleteVehicleOk();

        void deleteVehicleError(DomainError error);
    }
}
