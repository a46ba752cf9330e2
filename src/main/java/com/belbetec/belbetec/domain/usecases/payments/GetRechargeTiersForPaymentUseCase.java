/*
 * Contract that takes an amount to pay, the wallet's current amount and a country id, and answers
 * with a list of Money tiers or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

public interface GetRechargeTiersForPaymentUseCase {

    void execute(Money amountToPay, Money amountInWallet, long countryId, Callback callback);

    interface Callback {
        void getRechargeTiersOk(List<Money> rechargeTiers);

        void getRechargeTiersError(DomainError error);
    }
}
