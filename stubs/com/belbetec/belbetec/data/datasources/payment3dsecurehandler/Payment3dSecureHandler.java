/*
 * Stand-in for the card issuer's 3-D Secure challenge (a billing service that can't be had here):
 * the challenge is never passed, so a payment that asks for it stays unpaid. Only a test may set
 * it passed.
 */
package com.belbetec.belbetec.data.datasources.payment3dsecurehandler;

import com.belbetec.belbetec.data.datasources.paymethod.PayMethodDataSourceError;
import com.belbetec.belbetec.domain.entities.PaymentGateway;

import javax.inject.Inject;

/**
 * Runs the challenge of a payment and gives the id of the payment to confirm, read from its client
 * secret ("<paymentId>_secret_<...>").
 */
public class Payment3dSecureHandler {

    private static final String SECRET_SEPARATOR = "_secret_";
    private static boolean challengePassed;

    @Inject
    public Payment3dSecureHandler() {
    }

    public String showPayment3dSecureChallenge(String paymentClientSecret, PaymentGateway paymentGateway)
            throws PayMethodDataSourceError {
        int separator = paymentClientSecret == null ? -1 : paymentClientSecret.indexOf(SECRET_SEPARATOR);
        if (!challengePassed || separator <= 0) {
            throw new PayMethodDataSourceError(PayMethodDataSourceError.Kind.THREE_D_S_VALIDATION_FAILED);
        }
        return paymentClientSecret.substring(0, separator);
    }
}
