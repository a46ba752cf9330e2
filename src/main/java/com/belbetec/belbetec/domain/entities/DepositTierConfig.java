package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * How wallet recharge amounts are offered: the minimum deposit and the increments added to it for
 * the following tiers.
 */
public class DepositTierConfig implements Serializable {

    public Money minDeposit;
    public List<Money> increments;

    public Money getMinDeposit() {
        return minDeposit;
    }

    public List<Money> getIncrements() {
        return increments;
    }
}
