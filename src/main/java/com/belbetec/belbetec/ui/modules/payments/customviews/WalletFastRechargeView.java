package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belbetec.belbetec.domain.entities.Money;

import java.util.List;

/**
 * Row of recharge tiers, one WalletTierView each, sharing the width. Tapping a tier reports its
 * amount to the click listener. The context must be a BaseActivity (WalletTierView injects itself).
 */
public class WalletFastRechargeView extends LinearLayout {

    public interface ClickListener {
        void onClick(Money money);
    }

    private ClickListener clickListener;

    public WalletFastRechargeView(Context context) {
        super(context);
        init();
    }

    public WalletFastRechargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WalletFastRechargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Replaces the shown tiers with the given ones, in order.
     */
    public void fillView(List<Money> rechargeTiers) {
        removeAllViews();
        for (Money tier : rechargeTiers) {
            WalletTierView tierView = new WalletTierView(getContext(), tier);
            tierView.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            tierView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(tier);
                }
            });
            addView(tierView);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
