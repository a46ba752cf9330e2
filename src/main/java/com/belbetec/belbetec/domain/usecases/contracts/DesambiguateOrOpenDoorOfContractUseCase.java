package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * Opens the contract's only door of the requested type, or asks the user to choose when there are several.
 */
public interface DesambiguateOrOpenDoorOfContractUseCase {

    void execute(OpenContractType type, ParkingContract contract, Callback callback);

    interface Callback {
        void openOk();

        void desambiguateDoneAndStartTryOpen();

        void needsDesambiguation(List<Door> doors);

        void openDoorError(DomainError error);
    }
}
