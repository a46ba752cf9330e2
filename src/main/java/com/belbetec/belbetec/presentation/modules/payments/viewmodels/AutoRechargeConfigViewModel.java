/*
 * Holds a wallet's auto recharge state: an on/off flag plus two Money values, the amount and the
 * threshold, stored as passed with no checks or defaults.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

import com.belbetec.belbetec.domain.entities.Money;

/**
 * Current auto recharge configuration of a wallet.
 */
public class AutoRechargeConfigViewModel {

    private final boolean isActiveAutoRecharge;
    private final Money autoRechargeAmount;
    private final Money autoRechargeThreshold;

    /**
     * Null amounts are stored as they are, and the getters return the same Money references.
     */
    public AutoRechargeConfigViewModel(boolean isActiveAutoRecharge, Money autoRechargeAmount, Money autoRechargeThreshold) {
        this.isActiveAutoRecharge = isActiveAutoRecharge;
        this.autoRechargeAmount = autoRechargeAmount;
        this.autoRechargeThreshold = autoRechargeThreshold;
    }

    public boolean isActiveAutoRecharge() {
        return isActiveAutoRecharge;
    }

    public Money getAutoRechargeAmount() {
        return autoRechargeAmount;
    }

    public Money getAutoRechargeThreshold() {
        return autoRechargeThreshold;
    }
}
