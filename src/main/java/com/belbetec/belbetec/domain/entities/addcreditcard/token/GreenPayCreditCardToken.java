/*
 * Holds the two strings one payment gateway returns for a card. Both are set once in the
 * constructor and read only through getters when the add-card request is built.
 */
package com.belbetec.belbetec.domain.entities.addcreditcard.token;

public class GreenPayCreditCardToken extends CreditCardToken {

    private String tokenData;
    private String tokenKey;

    public GreenPayCreditCardToken(String tokenData, String tokenKey) {
        this.tokenData = tokenData;
        this.tokenKey = tokenKey;
    }

    public String getTokenData() {
        return tokenData;
    }

    public String getTokenKey() {
        return tokenKey;
    }
}
