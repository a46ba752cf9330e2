package com.belbetec.belbetec.data.datasources.paymethod;

import com.belbetec.belbetec.domain.entities.addcreditcard.token.CreditCardToken;

/**
 * Turns the card the user typed into the token its payment gateway expects. The card data never
 * goes to the app's backend except in the form the gateway allows.
 */
public interface PayMethodDataSource {

    CreditCardToken createTokenWithCreditCard(String cardNumber, int expMonth, int expYear, String cvc, String cardHolderName,
                                              String cardHolderPhone, String cardHolderDocumentNumber, String accessToken,
                                              Long walletId, Long paymentGatewayId) throws PayMethodDataSourceError;
}
