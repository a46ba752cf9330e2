/*
 * Pairs the wrapped exception with the promo code's minimum Money amount, which the catcher reads
 * through the getter. Equality and hashing depend only on that amount.
 */
package com.belbetec.belbetec.repository.errors;

import com.belbetec.belbetec.domain.entities.Money;

public class PromoCodeMinAmountRepositoryError extends RepositoryError {

    private Money codeMinAmount;

    public PromoCodeMinAmountRepositoryError(Exception exception, Money codeMinAmount) {
        super(exception);

        this.codeMinAmount = codeMinAmount;
    }

    public Money getCodeMinAmount() {
        return codeMinAmount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        PromoCodeMinAmountRepositoryError that = (PromoCodeMinAmountRepositoryError) obj;

        // Delegates to Money.equals. A null minimum matches only another null minimum, and the
        // wrapped exception plays no part.
        return codeMinAmount != null ? codeMinAmount.equals(that.codeMinAmount)
                : that.codeMinAmount == null;
    }

    @Override
    public int hashCode() {
        return codeMinAmount != null ? codeMinAmount.hashCode() : 0;
    }
}
