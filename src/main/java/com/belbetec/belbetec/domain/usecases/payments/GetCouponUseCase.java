/*
 * Contract for looking up a coupon by its code string, answered through Callback with the Coupon
 * or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.Coupon;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetCouponUseCase {

    void execute(String couponCode, Callback callback);

    interface Callback {
        void getCouponOk(Coupon coupon);

        void getCouponError(DomainError error);
    }
}
