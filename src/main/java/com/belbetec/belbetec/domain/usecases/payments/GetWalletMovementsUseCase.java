/*
 * Loads wallet movements page by page and hands the outcome to a Callback instead of returning it.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * Lists one page of the movements of a wallet.
 */
public interface GetWalletMovementsUseCase {

    void execute(Long walletId, int page, int pageSize, Callback callback);

    interface Callback {
        /**
         * Receives the movements of the requested page.
         */
        void getWalletMovementsOk(List<WalletMovement> result);

        void getWalletMovementsError(DomainError error);
    }
}
