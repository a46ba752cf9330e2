package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.error.DomainError;


/**
 * Gives a booking or a season ticket contract another of the user's vehicles.
 */
public interface ChangeVehicleOfContractUseCase {

    void execute(ParkingContract contract, Long vehicleId, Callback callback);

    interface Callback {
        void changeVehicleOk();

        void changeVehicleError(DomainError error);
    }
}
