/*
 * Shows the payment summary of a workshop booking: a total that is always written, and a breakdown
 * of base price plus overrun only when the view model asks for it. fillData writes the total
 * first, then either fills and shows the breakdown container or hides it. The breakdown labels are
 * written only when the container is shown, so a hidden breakdown keeps text from an earlier call.
 */
package com.belbetec.belbetec.ui.modules.workshops.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingPayInfoViewModel;

public class WorkshopBookingPayInfoView extends RelativeLayout {

    /**
     * The breakdown container, whose visibility fillData switches as one unit.
     */
    @BindView(R.id.workshop_booking_pay_info_priceDetailsContainer) ViewGroup priceDetailsContainer;
    @BindView(R.id.workshop_booking_pay_info_lblPriceDetailProductName) TextView lblPriceDetailProductName;
    @BindView(R.id.workshop_booking_pay_info_lblPriceDetailProductAmount) TextView lblPriceDetailProductAmount;
    @BindView(R.id.workshop_booking_pay_info_lblPriceDetailOverrunDescription) TextView lblPriceDetailOverrunDescription;
    @BindView(R.id.workshop_booking_pay_info_lblPriceDetailOverrunAmount) TextView lblPriceDetailOverrunAmount;
    @BindView(R.id.workshop_booking_pay_info_lblTotalAmount) TextView lblTotalAmount;

    public WorkshopBookingPayInfoView(Context context) {
        super(context);
        this.initView(context);
    }

    public WorkshopBookingPayInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public WorkshopBookingPayInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    public WorkshopBookingPayInfoView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.initView(context);
    }

    /**
     * Inflates the layout into this view and binds all six fields from the attached tree.
     */
    private View initView(Context context) {
        View view = inflate(context, R.layout.customview_workshop_booking_pay_info, this);
        ButterKnife.bind(this, view);
        return view;
    }

    public void fillData(WorkshopBookingPayInfoViewModel viewModel) {
        // The total is written before the branch, so it is updated whatever showOverrun returns.
        this.lblTotalAmount.setText(viewModel.getTotalPrice());

        // With showOverrun true, four labels receive the product name, the base price, the overrun
        // description and the overrun price. With it false, only the total changes.
        if (viewModel.showOverrun()) {
            this.priceDetailsContainer.setVisibility(VISIBLE);
            this.lblPriceDetailProductName.setText(viewModel.getWorkshopProductName());
            this.lblPriceDetailProductAmount.setText(viewModel.getBasePrice());
            this.lblPriceDetailOverrunDescription.setText(viewModel.getOverrunDescription());
            this.lblPriceDetailOverrunAmount.setText(viewModel.getOverrunPrice());
        } else {
            // GONE removes the breakdown from layout instead of leaving an empty gap.
            this.priceDetailsContainer.setVisibility(GONE);
        }
    }
}
