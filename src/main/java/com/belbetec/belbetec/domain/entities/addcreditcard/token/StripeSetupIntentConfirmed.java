/*
 * Holds only the identifier of a confirmed setup intent, set once and read through its getter.
 */
package com.belbetec.belbetec.domain.entities.addcreditcard.token;

public class StripeSetupIntentConfirmed extends CreditCardToken {

    private String setupIntentId;

    public StripeSetupIntentConfirmed(String setupIntentId) {
        this.setupIntentId = setupIntentId;
    }

    public String getSetupIntentId() {
        return setupIntentId;
    }
}
