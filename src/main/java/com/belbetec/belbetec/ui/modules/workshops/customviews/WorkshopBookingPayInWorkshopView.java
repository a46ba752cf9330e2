/*
 * Displays the pay-in-workshop information block and lets the caller toggle an advice area about
 * the pay button. Each of the four constructors inflates the layout into this view and binds the
 * advice container. showPayButtonAdvice changes only that container's visibility.
 */
package com.belbetec.belbetec.ui.modules.workshops.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

public class WorkshopBookingPayInWorkshopView extends RelativeLayout {

    @BindView(R.id.view_workshop_booking_pay_in_workshop_payButtonAdviceContainer) ViewGroup payButtonAdviceContainer;

    public WorkshopBookingPayInWorkshopView(Context context) {
        super(context);
        this.initView(context);
    }

    public WorkshopBookingPayInWorkshopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public WorkshopBookingPayInWorkshopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    public WorkshopBookingPayInWorkshopView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.initView(context);
    }

    /**
     * The inflated tree is attached to this view before binding, so payButtonAdviceContainer is
     * set before any call to showPayButtonAdvice.
     */
    private void initView(Context context) {
        View payInfoView = inflate(context, R.layout.view_workshop_booking_pay_in_workshop, this);
        ButterKnife.bind(this, payInfoView);
    }

    /**
     * false uses GONE rather than INVISIBLE, so the hidden advice takes no layout space.
     */
    public void showPayButtonAdvice(boolean showAdvice) {
        this.payButtonAdviceContainer.setVisibility(showAdvice ? VISIBLE : GONE);
    }
}
