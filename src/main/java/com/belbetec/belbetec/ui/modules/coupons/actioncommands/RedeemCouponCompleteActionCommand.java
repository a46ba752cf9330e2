/*
 * A command that, when executed, starts a new screen on top of the caller's activity, carrying the
 * amount under that screen's own parameter key.
 */
package com.belbetec.belbetec.ui.modules.coupons.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;
import com.belbetec.belbetec.ui.modules.coupons.RedeemCouponCompleteActivity;

/**
 * Opens RedeemCouponCompleteActivity with the amount the coupon added to the wallet.
 */
public class RedeemCouponCompleteActionCommand implements ActionCommand {

    private final Activity activity;
    private final Money rechargeAmount;

    public RedeemCouponCompleteActionCommand(Context context, Money rechargeAmount) {
        // The context must be an Activity; any other context throws ClassCastException here, at
        // construction rather than at execute.
        this.activity = (Activity) context;
        this.rechargeAmount = rechargeAmount;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, RedeemCouponCompleteActivity.class);
        intent.putExtra(RedeemCouponCompleteActivity.PARAM_RECHARGE_AMOUNT, rechargeAmount);
        activity.startActivity(intent);
    }
}
