/*
 * Error that carries the minimum amount a promo code requires. Equality and hash depend only on
 * that amount and the exact class, never on the wrapped exception.
 */
package com.belbetec.belbetec.data.datasources.api.error;

import com.belbetec.belbetec.domain.entities.Money;

public class PromoCodeMinAmountApiDataSourceError extends ApiDataSourceError {

    private Money codeMinAmount;

    public PromoCodeMinAmountApiDataSourceError(Exception exception, Money codeMinAmount) {
        super(exception);
        this.codeMinAmount = codeMinAmount;
    }

    public Money getCodeMinAmount() {
        return codeMinAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PromoCodeMinAmountApiDataSourceError that = (PromoCodeMinAmountApiDataSourceError) o;

        // Null-safe comparison: two errors with null amounts are equal, but a null amount never
        // equals a non-null one.
        return codeMinAmount != null ? codeMinAmount.equals(that.codeMinAmount) : that.codeMinAmount == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null amount, in line with equals treating two nulls as equal.
        return codeMinAmount != null ? codeMinAmount.hashCode() : 0;
    }
}
