/*
 * Contract for the redeem confirmation: the presenter fills the formatted recharge amount and
 * tells the view to finish on accept, close or back.
 */
package com.belbetec.belbetec.presentation.modules.coupons;

import com.belbetec.belbetec.presentation.modules.base.Presenter;

/**
 * Presenter for the coupon redeemed confirmation.
 */
public interface RedeemCouponCompletePresenter extends Presenter<RedeemCouponCompletePresenter.View> {
    void onAcceptClicked();
    void onCloseClicked();
    void onBackPresed();

    interface View {
        void fillRechargeAmount(String rechargeAmount);
        void finishRedeemCoupon();
    }
}
