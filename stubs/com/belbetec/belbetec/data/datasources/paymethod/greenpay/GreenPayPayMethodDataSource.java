/*
 * Stand-in for the GreenPay card gateway (a billing service that can't be had here): it checks
 * the card locally and packs it as the token the backend forwards; it never charges anything.
 */
package com.belbetec.belbetec.data.datasources.paymethod.greenpay;

import com.belbetec.belbetec.data.base64.Base64Encoder;
import com.belbetec.belbetec.data.datasources.paymethod.CreditCardChecks;
import com.belbetec.belbetec.data.datasources.paymethod.PayMethodDataSource;
import com.belbetec.belbetec.data.datasources.paymethod.PayMethodDataSourceError;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.CreditCardToken;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.GreenPayCreditCardToken;
import com.google.gson.JsonObject;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * This gateway expects the checked card packed as token data together with the gateway's public
 * key, which the backend forwards to the gateway. The token data is the card as JSON
 * ({"number","expMonth","expYear","cvc","holder"}) in Base64.
 */
public class GreenPayPayMethodDataSource implements PayMethodDataSource {

    private final Base64Encoder base64Encoder;
    private final LocalTimeDataSource localTimeDataSource;
    private String publicKey;

    @Inject
    public GreenPayPayMethodDataSource(Base64Encoder base64Encoder, LocalTimeDataSource localTimeDataSource) {
        this.base64Encoder = base64Encoder;
        this.localTimeDataSource = localTimeDataSource;
    }

    /**
     * The public key of the wallet's gateway, sent as the token key.
     */
    public GreenPayPayMethodDataSource withPublicKey(String publicKey) {
        this.publicKey = publicKey;
        return this;
    }

    @Override
    public CreditCardToken createTokenWithCreditCard(String cardNumber, int expMonth, int expYear, String cvc, String cardHolderName,
                                                     String cardHolderPhone, String cardHolderDocumentNumber, String accessToken,
                                                     Long walletId, Long paymentGatewayId) throws PayMethodDataSourceError {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(localTimeDataSource.getCurrenTimeInMilis());
        CreditCardChecks.check(cardNumber, expMonth, expYear, cvc, now);
        JsonObject card = new JsonObject();
        card.addProperty("number", cardNumber.replaceAll("[ -]", ""));
        card.addProperty("expMonth", expMonth);
        card.addProperty("expYear", expYear);
        card.addProperty("cvc", cvc);
        card.addProperty("holder", cardHolderName);
        return new GreenPayCreditCardToken(base64Encoder.encode(card.toString()), publicKey);
    }
}
