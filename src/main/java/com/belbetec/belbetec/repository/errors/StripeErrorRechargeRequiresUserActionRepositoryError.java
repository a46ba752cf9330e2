/*
 * Carries the payment client secret string alongside the wrapped exception, and the catcher reads
 * it through the getter. Equality and hashing use only that string.
 */
package com.belbetec.belbetec.repository.errors;

public class StripeErrorRechargeRequiresUserActionRepositoryError extends RepositoryError {

    private String paymentClientSecret;

    public StripeErrorRechargeRequiresUserActionRepositoryError(Exception exception, String paymentClientSecret) {
        super(exception);

        this.paymentClientSecret = paymentClientSecret;
    }

    public String getPaymentClientSecret() {
        return paymentClientSecret;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        StripeErrorRechargeRequiresUserActionRepositoryError that = (StripeErrorRechargeRequiresUserActionRepositoryError) obj;

        // Plain String comparison in which null equals only null. The wrapped exception is
        // ignored, so two instances with the same string are equal whatever caused them.
        return paymentClientSecret != null ? paymentClientSecret.equals(that.paymentClientSecret) : that.paymentClientSecret == null;
    }

    @Override
    public int hashCode() {
        return paymentClientSecret != null ? paymentClientSecret.hashCode() : 0;
    }
}
