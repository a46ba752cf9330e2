/*
 * Carries raw card and cardholder data, set once in the constructor and read through getters, in
 * place of a gateway token. The constructor stores every value as given and checks no format or
 * range.
 */
package com.belbetec.belbetec.domain.entities.addcreditcard.token;

/**
 * This gateway takes the card data itself, so the "token" carries it to the server.
 */
public class PlaceToPayCreditCardToken extends CreditCardToken {

    private String cardNumber;
    /**
     * The expiry month and year are plain ints, so a missing value reads as 0 rather than null.
     */
    private int cardExpMonth;
    private int cardExpYear;
    private String cardCvc;
    private String cardHolderPhone;
    private String cardHolderDocumentNumber;

    /**
     * Six parameters, four of them Strings, so swapping two String arguments still compiles and
     * silently mixes up the card data.
     */
    public PlaceToPayCreditCardToken(String cardNumber, int cardExpMonth, int cardExpYear,
                                     String cardCvc, String cardHolderPhone,
                                     String cardHolderDocumentNumber) {
        this.cardNumber = cardNumber;
        this.cardExpMonth = cardExpMonth;
        this.cardExpYear = cardExpYear;
        this.cardCvc = cardCvc;
        this.cardHolderPhone = cardHolderPhone;
        this.cardHolderDocumentNumber = cardHolderDocumentNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getCardExpMonth() {
        return cardExpMonth;
    }

    public int getCardExpYear() {
        return cardExpYear;
    }

    public String getCardCvc() {
        return cardCvc;
    }

    public String getCardHolderPhone() {
        return cardHolderPhone;
    }

    public String getCardHolderDocumentNumber() {
        return cardHolderDocumentNumber;
    }
}
