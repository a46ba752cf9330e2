package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A wallet's automatic top-up: when enabled, the balance is recharged with rechargeAmount once it
 * falls below rechargeMinimum.
 */
public class AutoRechargeConfig implements Serializable {

    public boolean autoRechargeEnabled;
    public Money rechargeMinimum;
    public Money rechargeAmount;

    public boolean isAutoRechargeEnabled() {
        return autoRechargeEnabled;
    }

    public Money getRechargeMinimum() {
        return rechargeMinimum;
    }

    public Money getRechargeAmount() {
        return rechargeAmount;
    }
}
