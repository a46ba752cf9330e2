/*
 * Carries the payment client secret alongside the wrapped exception when a recharge needs further
 * user action. Equality and hashing look only at that secret, so two instances with the same
 * secret compare equal even if their exceptions differ.
 */
package com.belbetec.belbetec.data.datasources.api.error.api;

import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;

public class StripeErrorRechargeRequiresUserActionApiError extends ApiDataSourceError {
    private String paymentClientSecret;

    public StripeErrorRechargeRequiresUserActionApiError(Exception exception, String paymentClientSecret) {
        super(exception);
        this.paymentClientSecret = paymentClientSecret;
    }

    public String getPaymentClientSecret() {
        return paymentClientSecret;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        StripeErrorRechargeRequiresUserActionApiError that = (StripeErrorRechargeRequiresUserActionApiError) other;

        // Null-safe comparison: two null secrets are equal, while a null and a non-null secret are
        // not.
        return paymentClientSecret != null
                ? paymentClientSecret.equals(that.paymentClientSecret)
                : that.paymentClientSecret == null;
    }

    @Override
    public int hashCode() {
        return paymentClientSecret != null ? paymentClientSecret.hashCode() : 0;
    }
}
