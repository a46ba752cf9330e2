/*
 * Holder for two lists of money values offered for auto recharge, the amounts and the thresholds.
 */
package com.belbetec.belbetec.presentation.modules.account.viewmodels;

import com.belbetec.belbetec.domain.entities.Money;
import java.util.List;

/**
 * Amounts and thresholds that can be chosen for an auto recharge.
 */
public class AutoRechargeOptionsViewModel {

    private final List<Money> autoRechargeAmounts;
    private final List<Money> autoRechargeThresholds;

    /**
     * Both lists are stored as passed, not copied, so later changes by the caller show through the
     * getters.
     */
    public AutoRechargeOptionsViewModel(List<Money> autoRechargeAmounts, List<Money> autoRechargeThresholds) {
        this.autoRechargeAmounts = autoRechargeAmounts;
        this.autoRechargeThresholds = autoRechargeThresholds;
    }

    public List<Money> getAutoRechargeAmounts() {
        return autoRechargeAmounts;
    }

    public List<Money> getAutoRechargeThresholds() {
        return autoRechargeThresholds;
    }
}
