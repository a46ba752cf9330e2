/*
 * Adds an amount of Money to a wallet; the Callback receives either a plain success or a
 * DomainError.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.error.DomainError;

public interface RechargeWalletUseCase {

    void execute(Long walletId, Money amount, Callback callback);

    interface Callback {
        void rechargeWalletOk();

        void rechargeWalletError(DomainError error);
    }
}
