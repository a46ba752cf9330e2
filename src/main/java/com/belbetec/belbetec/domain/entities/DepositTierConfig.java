package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * How wallet recharge amounts are offered: the minimum deposit and the increments added to it for
 * the following tiers.
 */
public class DepositTierConfig implements Serializable {

    private Money minDeposit;
    private List<Money> increments;

    public DepositTierConfig(Money minDeposit, List<Money> increments) {
        this.minDeposit = minDeposit;
        this.increments = increments;
    }

    public Money getMinDeposit() {
        return minDeposit;
    }

    public List<Money> getIncrements() {
        return increments;
    }
}
