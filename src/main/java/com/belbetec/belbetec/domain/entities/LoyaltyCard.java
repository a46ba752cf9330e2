/*
 * Pairs a saved card number with the scheme it belongs to; both are fixed at construction.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A transport loyalty card number the user has saved.
 */
public class LoyaltyCard implements Serializable {

    public enum Type {
        RENFE, CRTM
    }

    private Type type;
    /**
     * Kept as text, so leading zeros and any letters in the number survive.
     */
    private String number;

    public LoyaltyCard(Type type, String number) {
        this.type = type;
        this.number = number;
    }

    public Type getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
