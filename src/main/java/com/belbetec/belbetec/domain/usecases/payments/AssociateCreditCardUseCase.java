package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Makes a credit card the active pay method of a wallet.
 */
public interface AssociateCreditCardUseCase {

    void execute(Long creditCardId, Long walletId, Callback callback);

    interface Callback {
        void associateCreditCardOk();

        void associateCreditCardError(DomainError error);
    }
}
