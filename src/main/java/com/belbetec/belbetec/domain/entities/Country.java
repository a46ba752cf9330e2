/*
 * Holds a country's id, ISO code, name and payment gateway, with equality and hashing based on the
 * code alone, ignoring case.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Locale;

/**
 * A country the service works in. Two countries are equal when their ISO codes match, ignoring
 * case.
 */
public class Country implements Serializable {

    /**
     * Countries the app handles specially, by ISO 3166-1 alpha-2 code.
     */
    public enum Countries {
        SPAIN("ES"),
        ANDORRA("AD"),
        ECUADOR("EC");

        private final String code;

        Countries(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    private Long idd;
    private String code;
    private String name;
    private PaymentGateway paymentGateway;

    public Country(Long idd, String code, String name, PaymentGateway paymentGateway) {
        this.idd = idd;
        this.code = code;
        this.name = name;
        this.paymentGateway = paymentGateway;
    }

    public Long getIdd() {
        return idd;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public PaymentGateway getPaymentGateway() {
        return paymentGateway;
    }

    /**
     * False for a null argument or a country without a code; a code of "es" matches SPAIN because
     * case is ignored.
     */
    public boolean isCountry(Countries country) {
        return country != null && code != null && code.equalsIgnoreCase(country.getCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof means a subclass instance can equal a plain Country with the same code.
        if (!(o instanceof Country)) return false;
        // Only the code is compared; two entries with different ids but code "ES" are equal.
        String otherCode = ((Country) o).code;
        // Two countries that both lack a code are equal.
        return code == null ? otherCode == null : code.equalsIgnoreCase(otherCode);
    }

    @Override
    public int hashCode() {
        // Upper-casing makes "es" and "ES", which equals treats as equal, hash the same;
        // Locale.ROOT keeps the result independent of the device language.
        return code == null ? 0 : code.toUpperCase(Locale.ROOT).hashCode();
    }
}
