package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * The card payment provider used in a country.
 */
public class PaymentGateway implements Serializable {

    public enum Type {
        STRIPE,
        GREENPAY,
        PLACETOPAY
    }

    private Long idd;
    private Type type;
    private String publicKey;

    public PaymentGateway(Long idd, Type type, String publicKey) {
        this.idd = idd;
        this.type = type;
        this.publicKey = publicKey;
    }

    public Long getIdd() {
        return idd;
    }

    public Type getType() {
        return type;
    }

    /**
     * The provider's publishable key the app tokenizes cards with.
     */
    public String getPublicKey() {
        return publicKey;
    }
}
