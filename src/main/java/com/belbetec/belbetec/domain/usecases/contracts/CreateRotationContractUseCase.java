/*
 * Starts a rotation for a wallet and a vehicle with an optional (nullable) parking id, and answers
 * on Callback with the LocalRotation or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.LocalRotation;
import com.belbetec.belbetec.domain.error.DomainError;

public interface CreateRotationContractUseCase {

    void execute(long walletId, long vehicleId, Long parkingId, Callback callback);

    interface Callback {
        void rotationCreatedOk(LocalRotation rotation);

        void rotationCreationError(DomainError error);
    }
}
