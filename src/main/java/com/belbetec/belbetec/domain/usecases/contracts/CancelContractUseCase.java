package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Cancels a parking contract that has not been used yet.
 */
public interface CancelContractUseCase {

    void execute(ParkingContract contract, Callback callback);

    interface Callback {
        void cancelContractOk();

        void cancelContractError(DomainError error);
    }
}
