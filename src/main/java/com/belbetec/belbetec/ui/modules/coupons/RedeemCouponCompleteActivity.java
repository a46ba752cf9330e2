/*
 * Shows the confirmation screen after a coupon is redeemed. The recharge amount arrives as a
 * serialized Money extra and is given to the DI module; the presenter later calls
 * fillRechargeAmount with the display text, which also plays a check-mark animation. Accept, close
 * and back are reported to the presenter, which may call finishRedeemCoupon to return to the
 * wallet screen.
 */
package com.belbetec.belbetec.ui.modules.coupons;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.RedeemCouponCompleteActivityModule;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.coupons.RedeemCouponCompletePresenter;
import com.belbetec.belbetec.ui.components.customviews.animcheckbox.AnimCheckBox;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.MyWalletActivity;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RedeemCouponCompleteActivity extends BaseActivity implements RedeemCouponCompletePresenter.View {

    public static final String PARAM_RECHARGE_AMOUNT = "param_recharge_amount";
    public static final int DELAY_MILLIS = 250;

    @BindView(R.id.animCheck)
    AnimCheckBox animCheckBox;

    @BindView(R.id.txtRechargeAmount)
    TextView txtRechargeAmount;

    @Inject
    RedeemCouponCompletePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redeem_coupon_complete;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> result = new LinkedList<>();
        result.add(new RedeemCouponCompleteActivityModule(getParamRechargeAmount()));
        return result;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_redeem_coupon_successfully);
    }

    private Money getParamRechargeAmount() {
        // This yields null if the extra is missing, and the cast throws ClassCastException if the
        // extra holds another Serializable type.
        return (Money) getIntent().getSerializableExtra(PARAM_RECHARGE_AMOUNT);
    }

    @Override
    public void fillRechargeAmount(String rechargeAmount){
        txtRechargeAmount.setText(rechargeAmount);
        showCheckWithAnimation();
    }

    private void showCheckWithAnimation() {
        animCheckBox.setClickable(false);//this checkbox is just for animation
        animCheckBox.setVisibility(View.VISIBLE);
        // The check box is first reset to unchecked without animation, then checked with animation
        // after DELAY_MILLIS (250 ms). This makes the tick animate from empty each time the amount
        // is filled.
        animCheckBox.setChecked(false,false);
        // The no-argument Handler uses the calling thread's looper, so the delayed check runs on
        // the same thread that filled the amount.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                animCheckBox.setChecked(true, true);
            }
        }, DELAY_MILLIS);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The presenter is told only after the activity has already handled the back press.
        presenter.onBackPresed();
    }

    @OnClick(R.id.btnAccept)
    public void onAcceptClicked(){
        presenter.onAcceptClicked();
    }

    @OnClick(R.id.btnClose)
    public void onCloseClicked(){
        presenter.onCloseClicked();
    }

    @Override
    public void finishRedeemCoupon() {
        Intent intent = new Intent(this, MyWalletActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MyWalletActivity in the task receives this
        // intent and the activities above it, including this one, are finished. If there is no
        // existing instance, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
