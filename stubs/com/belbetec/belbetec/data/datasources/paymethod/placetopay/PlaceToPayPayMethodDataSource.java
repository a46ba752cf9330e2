/*
 * Stand-in for the PlaceToPay card gateway (a billing service that can't be had here): it checks
 * the card locally and hands it on to the backend; it never charges anything.
 */
package com.belbetec.belbetec.data.datasources.paymethod.placetopay;

import com.belbetec.belbetec.data.datasources.paymethod.CreditCardChecks;
import com.belbetec.belbetec.data.datasources.paymethod.PayMethodDataSource;
import com.belbetec.belbetec.data.datasources.paymethod.PayMethodDataSourceError;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.CreditCardToken;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.PlaceToPayCreditCardToken;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * This gateway takes the card data through the backend, so the "token" is the checked card itself
 * with the holder's phone and document.
 */
public class PlaceToPayPayMethodDataSource implements PayMethodDataSource {

    private final LocalTimeDataSource localTimeDataSource;

    @Inject
    public PlaceToPayPayMethodDataSource(LocalTimeDataSource localTimeDataSource) {
        this.localTimeDataSource = localTimeDataSource;
    }

    @Override
    public CreditCardToken createTokenWithCreditCard(String cardNumber, int expMonth, int expYear, String cvc, String cardHolderName,
                                                     String cardHolderPhone, String cardHolderDocumentNumber, String accessToken,
                                                     Long walletId, Long paymentGatewayId) throws PayMethodDataSourceError {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(localTimeDataSource.getCurrenTimeInMilis());
        CreditCardChecks.check(cardNumber, expMonth, expYear, cvc, now);
        return new PlaceToPayCreditCardToken(cardNumber.replaceAll("[ -]", ""), expMonth, expYear, cvc, cardHolderPhone,
                cardHolderDocumentNumber);
    }
}
