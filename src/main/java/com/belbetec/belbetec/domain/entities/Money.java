package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * An amount of money in minor units (e.g. cents), with its ISO currency code and the number of
 * decimals of that currency. Two amounts are equal when amount, currency and decimals match.
 */
public class Money implements Serializable, Comparable<Money> {

    private static final String EURO = "EUR";
    private static final int EURO_DECIMALS = 2;

    private Long amount;
    private String currency;
    private int decimals;

    public Money(Long amount, String currency, int decimals) {
        this.amount = amount;
        this.currency = currency;
        this.decimals = decimals;
    }

    /**
     * @param amount in euro cents
     */
    public static Money createWithEuro(long amount) {
        return new Money(amount, EURO, EURO_DECIMALS);
    }

    public Long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDecimals() {
        return decimals;
    }

    public boolean hasSameCurrency(Money other) {
        return other != null && Objects.equals(currency, other.currency);
    }

    /**
     * Both amounts are known and in the same currency with the same decimals, so they can be
     * added, subtracted and compared.
     */
    public boolean isComparable(Money other) {
        return other != null && amount != null && other.amount != null
                && hasSameCurrency(other) && decimals == other.decimals;
    }

    public Money add(Money other) {
        checkComparable(other);
        return new Money(amount + other.amount, currency, decimals);
    }

    public Money substract(Money other) {
        checkComparable(other);
        return new Money(amount - other.amount, currency, decimals);
    }

    /**
     * Rounds the amount up to the next multiple of step whole units (step 10 in euros turns 12.30
     * into 20.00; an exact multiple is kept).
     */
    public Money roundUp(int step) {
        long stepInMinorUnits = BigDecimal.valueOf(step).movePointRight(decimals).longValueExact();
        if (stepInMinorUnits <= 0 || amount == null) {
            return new Money(amount, currency, decimals);
        }
        long rounded = BigDecimal.valueOf(amount)
                .divide(BigDecimal.valueOf(stepInMinorUnits), 0, RoundingMode.CEILING)
                .longValueExact() * stepInMinorUnits;
        return new Money(rounded, currency, decimals);
    }

    @Override
    public int compareTo(Money other) {
        checkComparable(other);
        return Long.compare(amount, other.amount);
    }

    private void checkComparable(Money other) {
        if (!isComparable(other)) {
            throw new IllegalArgumentException("Money amounts are not comparable: " + this + " / " + other);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Money money = (Money) o;
        return decimals == money.decimals
                && Objects.equals(amount, money.amount)
                && Objects.equals(currency, money.currency);
    }

    @Override
    public int hashCode() {
        return Objects.hash(amount, currency, decimals);
    }

    @Override
    public String toString() {
        return amount + " " + currency + " (" + decimals + " decimals)";
    }
}
