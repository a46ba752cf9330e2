package com.belbetec.belbetec.domain.error;

import com.belbetec.belbetec.domain.entities.Money;

/**
 * The wallet has a debt that must be paid first. When the wallet has auto-recharge configured, the
 * threshold that triggers it is known as well.
 */
public class PendingDebtDomainError extends DomainError {

    private Money debtAmountMoney;
    private Money autoRechargeThreshold;
    private Money rechargeAmountMoney;

    public PendingDebtDomainError(Exception exception, Money debtAmountMoney, Money autoRechargeThreshold,
                                  Money rechargeAmountMoney) {
        super(exception);
        this.debtAmountMoney = debtAmountMoney;
        this.autoRechargeThreshold = autoRechargeThreshold;
        this.rechargeAmountMoney = rechargeAmountMoney;
    }

    /**
     * True when an auto-recharge threshold above zero is set.
     */
    public boolean hasAutoRechargeAmount() {
        return autoRechargeThreshold != null && autoRechargeThreshold.getAmount() != null
                && autoRechargeThreshold.getAmount() > 0;
    }

    public Money getDebtAmountMoney() {
        return debtAmountMoney;
    }

    public Money getAutoRechargeThreshold() {
        return autoRechargeThreshold;
    }

    public Money getRechargeAmountMoney() {
        return rechargeAmountMoney;
    }
}
