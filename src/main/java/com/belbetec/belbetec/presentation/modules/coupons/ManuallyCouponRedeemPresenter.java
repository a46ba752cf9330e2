/*
 * Contract for the manual coupon screen: the view reports code edits and redeem presses. The
 * presenter answers by enabling the redeem button, filling the help page address or the coupon
 * details, and showing waits.
 */
package com.belbetec.belbetec.presentation.modules.coupons;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.coupons.viewmodels.CouponViewModel;

/**
 * Presenter for redeeming a coupon by its code.
 */
public interface ManuallyCouponRedeemPresenter extends Presenter<ManuallyCouponRedeemPresenter.View> {
    void couponCodeChange(String couponCode);
    void redeemCouponCode(String couponCode);

    interface View extends WaitForTask {
        void fillUrlForRedeemCouponInfo(String url);
        void fillValidCouponInfo(CouponViewModel viewModel);
        void setCouponCode(String couponCode);
        void enableRedeemCouponButton(boolean enabled);
    }
}
