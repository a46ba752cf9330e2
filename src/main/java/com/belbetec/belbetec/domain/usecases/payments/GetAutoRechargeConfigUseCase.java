/*
 * Contract for reading a wallet's auto recharge state. Callback receives the current
 * AutoRechargeConfig together with the AutoRechargeOptions in a single call, or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.AutoRechargeConfig;
import com.belbetec.belbetec.domain.entities.AutoRechargeOptions;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetAutoRechargeConfigUseCase {

    void execute(Long walletId, Callback callback);

    interface Callback {
        void getAutoRechargeConfigOk(AutoRechargeConfig autoRechargeConfig, AutoRechargeOptions autoRechargeOptions);

        void getAutoRechargeConfigError(DomainError error);
    }
}
