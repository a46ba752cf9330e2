/*
 * Declares an asynchronous lookup of one vehicle by id, with a callback that gets either the
 * vehicle or a domain error.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetVehicleUseCase {

    void execute(Long vehicleId, Callback callback);

    interface Callback {
        void getVehicleOk(Vehicle vehicle);

        void getVehicleError(DomainError error);
    }
}
