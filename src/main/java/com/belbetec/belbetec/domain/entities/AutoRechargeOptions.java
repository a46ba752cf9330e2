package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * The values a wallet offers for its automatic top-up: the selectable recharge amounts and the
 * selectable minimum balances that trigger it.
 */
public class AutoRechargeOptions implements Serializable {

    private List<Money> rechargeAmountList;
    private List<Money> rechargeMinimumList;

    public AutoRechargeOptions(List<Money> rechargeAmountList, List<Money> rechargeMinimumList) {
        this.rechargeAmountList = rechargeAmountList;
        this.rechargeMinimumList = rechargeMinimumList;
    }

    public List<Money> getRechargeAmountList() {
        return rechargeAmountList;
    }

    public List<Money> getRechargeMinimumList() {
        return rechargeMinimumList;
    }
}
