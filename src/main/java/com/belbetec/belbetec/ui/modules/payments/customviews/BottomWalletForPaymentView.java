/*
 * A RelativeLayout that inflates its own layout and passes every public call on to the one
 * WalletForPaymentView inside it, so a screen can place the wallet selector at its bottom without
 * reaching into the child. Each constructor runs init, so the child is bound before any of the
 * forwarding methods can reach it.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Currency;
import com.belbetec.belbetec.domain.entities.Money;

public class BottomWalletForPaymentView extends RelativeLayout {

    /**
     * ButterKnife.bind in init fills this from the inflated layout, and every public method below
     * delegates to it.
     */
    @BindView(R.id.bottom_wallet_container_walletForPaymentView)
    WalletForPaymentView walletForPaymentView;

    public BottomWalletForPaymentView(Context context) {
        super(context);
        init(context);
    }

    public BottomWalletForPaymentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomWalletForPaymentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view. Binding has to
     * come after the inflate, or the id lookup would find no child to bind.
     */
    private void init(Context context) {
        inflate(context, R.layout.custom_view_bottom_wallet_for_payment, this);
        ButterKnife.bind(this);

    }

    public void initWithAmountToPay(Money amountToPay) {
        walletForPaymentView.initWithAmountToPay(amountToPay);
    }

    public void initWithCurrencyForPostpayment(Currency currency) {
        walletForPaymentView.initWithCurrencyForPostpayment(currency);
    }

    /**
     * Returns the child's Long unchanged. This wrapper keeps no selection state of its own.
     */
    public Long getSelectedWalletId() {
        return walletForPaymentView.getSelectedWalletId();
    }

    public Money getSelectedAmountForRecharge() {
        return walletForPaymentView.getSelectedAmountForRecharge();
    }

    public void setChangeListener(WalletForPaymentView.ChangeListener changeListener) {
        walletForPaymentView.setChangeListener(changeListener);
    }

    /**
     * The pay button lives outside this view. The child gets both the button and its click
     * listener so that it can drive them.
     */
    public void setPayButtonView(WalletForPaymentPayButtonView payButtonView, WalletForPaymentView.WalletForPaymentButtonClickListener walletForPaymentButtonClickListener) {
        walletForPaymentView.setPayButtonView(payButtonView, walletForPaymentButtonClickListener);
    }

    public void setAllowWalletsFromCache(boolean allow) {
        walletForPaymentView.setAllowWalletsFromCache(allow);
    }


}
