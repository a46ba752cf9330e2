/*
 * Wraps a single inflated button whose text switches between two strings given at construction.
 * Callers pick the text with showTextForPay or showTextForRechargeAndPay and can change its
 * background. Taps go to an optional listener.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;

/**
 * Pay button of a wallet payment footer. It reads either the pay text or, when the wallet has to
 * be recharged first, the recharge-and-pay text. It starts with the pay text.
 */
public class WalletForPaymentPayButtonView extends FrameLayout {

    public interface ClickListener {
        void onClick();
    }

    @BindView(R.id.customview_wallet_for_payment_pay_button_btnPay)
    Button btnPay;

    private final String textForPay;
    private final String textForRechargeAndPay;
    private ClickListener clickListener;

    /**
     * The two texts are fixed for the view's lifetime; only which one is shown changes.
     */
    public WalletForPaymentPayButtonView(Context context, String textForPay, String textForRechargeAndPay) {
        super(context);
        this.textForPay = textForPay;
        this.textForRechargeAndPay = textForRechargeAndPay;
        inflate(context, R.layout.customview_wallet_for_payment_pay_button, this);
        // Binding must follow the inflate call, because btnPay only exists once the layout has
        // been added to this view.
        ButterKnife.bind(this);
        showTextForPay();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Takes a drawable resource id and replaces the button's background with it.
     */
    public void setButtonDrawable(int drawableResId) {
        btnPay.setBackgroundResource(drawableResId);
    }

    public void showTextForPay() {
        btnPay.setText(textForPay);
    }

    public void showTextForRechargeAndPay() {
        btnPay.setText(textForRechargeAndPay);
    }

    @OnClick(R.id.customview_wallet_for_payment_pay_button_btnPay)
    void clickedPay() {
        // With no listener set, a tap does nothing.
        if (clickListener != null) {
            clickListener.onClick();
        }
    }
}
