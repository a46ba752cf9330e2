package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Deletes a credit card of the user.
 */
public interface DeleteCreditCardUseCase {

    void execute(Long creditCardId, Callback callback);

    interface Callback {
        void deleteCreditCardOk();

        void deleteCreditCardError(DomainError error);
    }
}
