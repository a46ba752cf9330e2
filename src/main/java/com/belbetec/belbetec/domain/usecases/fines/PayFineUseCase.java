/*
 * Pays a fine; Callback reports finePaidOk with no value on success, or finePayError with a
 * DomainError.
 */
package com.belbetec.belbetec.domain.usecases.fines;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.error.DomainError;

public interface PayFineUseCase {

    void execute(String fineType, Long authId, Money amountMoney, String bulletinNumber, Long townId, Long walletId, Callback callback);

    interface Callback {
        void finePaidOk();

        void finePayError(DomainError error);
    }
}
