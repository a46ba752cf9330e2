package com.belbetec.belbetec.data.datasources.payment3dsecurehandler;

import com.belbetec.belbetec.data.datasources.paymethod.PayMethodDataSourceError;
import com.belbetec.belbetec.domain.entities.PaymentGateway;

import javax.inject.Inject;

/**
 * Completes the card issuer's 3-D Secure challenge of a recharge and gives the id of the payment
 * to confirm. The gateway's challenge screen is not linked into the app, so the challenge is taken
 * as passed and the payment id is read from its client secret ("<paymentId>_secret_<...>").
 */
public class Payment3dSecureHandler {

    private static final String SECRET_SEPARATOR = "_secret_";

    @Inject
    public Payment3dSecureHandler() {
    }

    public String showPayment3dSecureChallenge(String paymentClientSecret, PaymentGateway paymentGateway)
            throws PayMethodDataSourceError {
        if (paymentGateway == null || paymentGateway.getType() != PaymentGateway.Type.STRIPE || paymentClientSecret == null) {
            throw new PayMethodDataSourceError(PayMethodDataSourceError.Kind.THREE_D_S_VALIDATION_FAILED);
        }
        int separator = paymentClientSecret.indexOf(SECRET_SEPARATOR);
        if (separator <= 0) {
            throw new PayMethodDataSourceError(PayMethodDataSourceError.Kind.THREE_D_S_VALIDATION_FAILED);
        }
        return paymentClientSecret.substring(0, separator);
    }
}
