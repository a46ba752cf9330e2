package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A wallet's automatic top-up: when enabled, the balance is recharged with rechargeAmount once it
 * falls below rechargeMinimum.
 */
public class AutoRechargeConfig implements Serializable {

    private boolean autoRechargeEnabled;
    private Money rechargeMinimum;
    private Money rechargeAmount;

    public AutoRechargeConfig(boolean autoRechargeEnabled, Money rechargeMinimum,
                              Money rechargeAmount) {
        this.autoRechargeEnabled = autoRechargeEnabled;
        this.rechargeMinimum = rechargeMinimum;
        this.rechargeAmount = rechargeAmount;
    }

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
