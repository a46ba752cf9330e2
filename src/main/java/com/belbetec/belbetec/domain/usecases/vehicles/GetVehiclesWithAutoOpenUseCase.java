package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * Lists the vehicles of the user whose plate has auto-open enabled.
 */
public interface GetVehiclesWithAutoOpenUseCase {

    void execute(Callback callback);

    interface Callback {
        void getVehiclesWithAutoOpenOk(List<Vehicle> vehicles);

        void getVehiclesWithAutoOpenError(DomainError error);
    }
}
