package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.CreditCard;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * Lists the credit cards of the user for the payment gateway of a wallet.
 */
public interface GetCreditCardsUseCase {

    void execute(Long walletId, Callback callback);

    interface Callback {
        void getCreditCardsOk(List<CreditCard> result);

        void getCreditCardsError(DomainError error);
    }
}
