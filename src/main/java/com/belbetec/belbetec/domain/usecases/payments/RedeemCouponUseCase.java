/*
 * Redeems a coupon code into a wallet and reports a plain success or a DomainError to the
 * Callback.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.error.DomainError;

public interface RedeemCouponUseCase {

    void execute(String couponCode, Long walletId, Callback callback);

    interface Callback {
        void redeemCouponOk();

        void redeemCouponError(DomainError error);
    }
}
