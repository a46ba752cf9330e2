package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.ui.modules.coupons.RedeemCouponCompleteActivity;

import dagger.Module;

/**
 * Carries the values RedeemCouponCompleteActivity opens with. RedeemCouponCompletePresenter has no
 * implementation in the tree yet, so no presenter is provided here; its @Provides method belongs
 * in this module and passes these values to the implementation.
 */
@Module(
        injects = RedeemCouponCompleteActivity.class,
        complete = false,
        library = true
)
public class RedeemCouponCompleteActivityModule {

    private final Money rechargeAmount;

    public RedeemCouponCompleteActivityModule(Money rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }
}
