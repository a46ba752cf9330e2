package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.ui.modules.coupons.ManuallyCouponRedeemActivity;

import dagger.Module;

/**
 * Carries the values ManuallyCouponRedeemActivity opens with. ManuallyCouponRedeemPresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = ManuallyCouponRedeemActivity.class,
        complete = false,
        library = true
)
public class ManuallyCouponRedeemActivityModule {

    private final String couponCode;
    private final Long walletId;

    public ManuallyCouponRedeemActivityModule(String couponCode, Long walletId) {
        this.couponCode = couponCode;
        this.walletId = walletId;
    }
}
