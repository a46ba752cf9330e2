/*
 * Contract for listing the user's vehicles: the callback is the only input, and it receives the
 * vehicles or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

public interface GetMyVehiclesUseCase {

    void execute(Callback callback);

    interface Callback {
        void getMyVehiclesOk(List<Vehicle> vehicles);

        void getMyVehiclesError(DomainError error);
    }
}
