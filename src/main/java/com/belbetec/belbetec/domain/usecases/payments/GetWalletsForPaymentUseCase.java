package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * The wallets the user may pay with, and the one last chosen to pay with (null when none was).
 */
public interface GetWalletsForPaymentUseCase {

    /**
     * @param allowWalletsFromCache the wallets stored by the last load do, when there are any
     */
    void execute(boolean allowWalletsFromCache, Callback callback);

    /** Remembers the wallet chosen to pay with, for the next payment. */
    void savePreselectedWallet(Long walletId);

    interface Callback {
        void getWalletsForPaymentOk(List<Wallet> wallets, Long preselectedWalletId);

        void getWalletsForPaymentError(DomainError error);
    }
}
