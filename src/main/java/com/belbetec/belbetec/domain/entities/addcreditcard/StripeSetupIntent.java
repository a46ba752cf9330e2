package com.belbetec.belbetec.domain.entities.addcreditcard;

import java.io.Serializable;

/**
 * A card setup started on the server; the app confirms it with the card data and the client
 * secret.
 */
public class StripeSetupIntent implements Serializable {

    private String setupIntentId;
    private String clientSecret;

    public StripeSetupIntent(String setupIntentId, String clientSecret) {
        this.setupIntentId = setupIntentId;
        this.clientSecret = clientSecret;
    }

    public String getSetupIntentId() {
        return setupIntentId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
