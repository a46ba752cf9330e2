/*
 * Fetches one wallet by its id and gives the Callback either the Wallet or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetWalletUseCase {

    void execute(Long walletId, Callback callback);

    interface Callback {
        void getWalletOk(Wallet wallet);

        void getWalletError(DomainError error);
    }
}
