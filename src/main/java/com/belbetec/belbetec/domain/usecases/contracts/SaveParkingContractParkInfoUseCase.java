/*
 * Contract for saving a contract's park note and photo path. The outcome arrives only through
 * Callback, with no value on success and a DomainError on failure.
 */
package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.ParkingContractParkInfo;
import com.belbetec.belbetec.domain.error.DomainError;

public interface SaveParkingContractParkInfoUseCase {

    void execute(String parkingContractId, String description, String photoPath, Callback callback);

    interface Callback {
        void saveParkingContractParkInfoOk();

        void saveParkingContractParkInfoError(DomainError error);
    }
}
