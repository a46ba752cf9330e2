package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * The values a wallet offers for its automatic top-up: the selectable recharge amounts and the
 * selectable minimum balances that trigger it.
 */
public class AutoRechargeOptions implements Serializable {

    public List<Money> rechargeAmountList;
    public List<Money> rechargeMinimumList;

    public List<Money> getRechargeAmountList() {
        return rechargeAmountList;
    }

    public List<Money> getRechargeMinimumList() {
        return rechargeMinimumList;
    }
}
