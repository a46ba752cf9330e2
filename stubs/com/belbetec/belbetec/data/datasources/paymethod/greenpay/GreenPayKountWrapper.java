/*
 * Stand-in for GreenPay's Kount fraud-check session (a billing service that can't be had here):
 * a new session id each time, with no device data collected.
 */
package com.belbetec.belbetec.data.datasources.paymethod.greenpay;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Fraud-check session for this gateway's recharges. The session id is made by the app (32 hex
 * characters), one per recharge; no device-data collector is linked into the app.
 */
public class GreenPayKountWrapper {

    @Inject
    public GreenPayKountWrapper() {
    }

    public String getSessionIdForGreenPay() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
