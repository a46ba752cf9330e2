/*
 * Contract for changing a wallet's auto recharge: execute takes the wallet id, the on/off flag and
 * the two Money values, and answers through Callback with the saved AutoRechargeConfig or a
 * DomainError.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.AutoRechargeConfig;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.error.DomainError;

public interface EditAutoRechargeConfigUseCase {

    void execute(Long walletId, boolean enabled, Money rechargeAmount, Money rechargeMinimum, Callback callback);

    interface Callback {
        void editAutoRechargeConfigOk(AutoRechargeConfig autoRechargeConfig);

        void editAutoRechargeConfigError(DomainError error);
    }
}
