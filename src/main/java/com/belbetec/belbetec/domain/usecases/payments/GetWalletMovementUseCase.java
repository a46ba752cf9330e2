/*
 * Contract for reading one wallet movement, looked up by its id and WalletMovement.Type, answered
 * with the WalletMovement or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetWalletMovementUseCase {

    void execute(Long walletMovementId, WalletMovement.Type walletMovementType, Callback callback);

    interface Callback {
        void getWalletMovementOk(WalletMovement walletMovement);

        void getWalletMovementError(DomainError error);
    }
}
