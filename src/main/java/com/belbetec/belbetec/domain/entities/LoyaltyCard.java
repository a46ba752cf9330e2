package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A transport loyalty card number the user has saved.
 */
public class LoyaltyCard implements Serializable {

    public enum Type {
        RENFE, CRTM
    }

    public Type type;
    public String number;

    public Type getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
