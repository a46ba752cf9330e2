/*
 * Contract for reading a parking contract's park info asynchronously: the outcome comes back
 * through Callback, either the info or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.ParkingContractParkInfo;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetParkingContractParkInfoUseCase {

    void execute(String parkingContractId, Callback callback);

    interface Callback {
        void getParkingContractParkInfoOk(ParkingContractParkInfo parkingContractParkInfo);

        void getParkingContractParkInfoError(DomainError error);
    }
}
