/*
 * Contract for adding a credit card to a wallet: execute takes the card details, cardholder data
 * and wallet id, and the outcome arrives later through Callback.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.CreditCard;
import com.belbetec.belbetec.domain.error.DomainError;

public interface AddCreditCardUseCase {

    void execute(String cardNumber, int expMonth, int expYear, String cardCvc, String cardholderPhone, String cardholderDocumentNumber, Long walletId, Callback callback);

    interface Callback {

        void addCardOk(CreditCard creditCard);

        void addCardError(DomainError error);
    }
}
