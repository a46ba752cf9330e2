/*
 * Bundles three Money amounts with the wrapped exception: the debt, the auto-recharge threshold
 * and the recharge amount. Each amount is stored exactly as passed and may be null. equals and
 * hashCode are built from all three amounts and ignore the exception, so two errors with different
 * causes but the same amounts are interchangeable as keys.
 */
package com.belbetec.belbetec.repository.errors;

import com.belbetec.belbetec.domain.entities.Money;

public class PendingDebtRepositoryError extends RepositoryError {

    /**
     * Version number that Java serialization checks when reading instances back. Changing it makes
     * instances serialized earlier fail to load.
     */
    private static final long serialVersionUID = 1772933078401956978L;

    private Money debtAmountMoney;
    private Money autoRechargeTresholdMoney;
    private Money rechargeAmountMoney;

    public PendingDebtRepositoryError(Exception exception, Money debtAmountMoney, Money autoRechargeTresholdMoney, Money rechargeAmountMoney) {
        super(exception);

        this.debtAmountMoney = debtAmountMoney;
        this.autoRechargeTresholdMoney = autoRechargeTresholdMoney;
        this.rechargeAmountMoney = rechargeAmountMoney;
    }

    public Money getDebtAmountMoney() {
        return debtAmountMoney;
    }

    /**
     * The getter's name differs from the field autoRechargeTresholdMoney, but it returns that same
     * field.
     */
    public Money getAutoRechargeThreshold() {
        return autoRechargeTresholdMoney;
    }

    public Money getRechargeAmountMoney() {
        return rechargeAmountMoney;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals this one, even with
        // identical amounts.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PendingDebtRepositoryError that = (PendingDebtRepositoryError) obj;

        // Compares the fields in order and returns false at the first mismatch. A null field
        // matches only a null field.
        if (debtAmountMoney != null
                ? !debtAmountMoney.equals(that.debtAmountMoney)
                : that.debtAmountMoney != null) {
            return false;
        }
        if (autoRechargeTresholdMoney != null
                ? !autoRechargeTresholdMoney.equals(that.autoRechargeTresholdMoney)
                : that.autoRechargeTresholdMoney != null) {
            return false;
        }
        return rechargeAmountMoney != null
                ? rechargeAmountMoney.equals(that.rechargeAmountMoney)
                : that.rechargeAmountMoney == null;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash with null counted as 0, which works out to 961*a +
        // 31*b + c with int overflow wrapping. For field hashes 1, 2 and 3, the result is 31*1+2 =
        // 33, then 33*31+3 = 1026.
        int result = debtAmountMoney != null ? debtAmountMoney.hashCode() : 0;
        result = 31 * result + (autoRechargeTresholdMoney != null
                ? autoRechargeTresholdMoney.hashCode()
                : 0);
        result = 31 * result + (rechargeAmountMoney != null ? rechargeAmountMoney.hashCode() : 0);
        return result;
    }
}
