package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * Gateway-specific data sent along with a wallet recharge; each gateway that needs some extends
 * this.
 */
public abstract class PaymentGatewayRechargeExtras implements Serializable {
}
