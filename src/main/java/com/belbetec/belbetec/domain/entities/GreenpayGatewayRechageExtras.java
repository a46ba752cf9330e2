package com.belbetec.belbetec.domain.entities;

/**
 * What the GreenPay gateway needs on a wallet recharge: the device's anti-fraud session id.
 */
public class GreenpayGatewayRechageExtras extends PaymentGatewayRechargeExtras {

    private String sessionId;

    public GreenpayGatewayRechageExtras(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
