/*
 * Holds the id of a payment gateway as the API identifies it; a null gateway gives a null id
 * rather than failing.
 */
package com.belbetec.belbetec.data.datasources.api.entities;

import com.belbetec.belbetec.domain.entities.PaymentGateway;

/**
 * The payment gateway as the API identifies it.
 */
public class PaymentGatewayApi {

    private final Long paymentGateApiId;

    public PaymentGatewayApi(PaymentGateway paymentGateway) {
        this.paymentGateApiId = paymentGateway != null ? paymentGateway.getIdd() : null;
    }

    public Long getPaymentGateApiId() {
        return paymentGateApiId;
    }
}
