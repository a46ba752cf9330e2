/*
 * Door-opening use case: execute takes a contract type, a parking contract and a door id, and
 * answers through Callback with openDoorOk or openDoorError.
 */
package com.belbetec.belbetec.domain.usecases.opendoor;

import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.contracts.OpenContractType;

public interface OpenDoorOfContractUseCase {

    void execute(OpenContractType type, ParkingContract contract, Long doorId, Callback callback);

    interface Callback {
        void openDoorOk();

        void openDoorError(DomainError error);
    }
}
