package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A currency, by its ISO 4217 code (e.g. "EUR"), as used in Money.
 */
public class Currency implements Serializable {

    private String code;

    public Currency(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
