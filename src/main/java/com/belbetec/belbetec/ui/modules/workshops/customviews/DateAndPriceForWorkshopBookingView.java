/*
 * Shows the date, time and price of a workshop booking in three text labels. Each of the four
 * constructors passes its arguments to RelativeLayout, then inflates the same layout into this
 * view and binds the labels. fillData then copies three strings from a view model, so it must only
 * be called after construction has finished binding.
 */
package com.belbetec.belbetec.ui.modules.workshops.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.DateAndPriceForWorkshopBookingViewModel;

public class DateAndPriceForWorkshopBookingView extends RelativeLayout {

    @BindView(R.id.view_date_and_price_for_workshop_booking_lblDate) TextView lblDate;
    @BindView(R.id.view_date_and_price_for_workshop_booking_lblTime) TextView lbltime;
    @BindView(R.id.view_date_and_price_for_workshop_booking_lblPrice) TextView lblPrice;

    public DateAndPriceForWorkshopBookingView(Context context) {
        super(context);
        this.initView(context);
    }

    public DateAndPriceForWorkshopBookingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public DateAndPriceForWorkshopBookingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    public DateAndPriceForWorkshopBookingView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.initView(context);
    }

    /**
     * Inflates the layout with this view as its parent, so the inflated children are attached
     * here. The annotated label fields are then bound to views found in that tree, and the
     * returned view is this parent.
     */
    private View initView(Context context) {
        View view = inflate(context, R.layout.view_date_and_price_for_workshop_booking, this);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Replaces each label's text with the view model's date, time and price. A null view model
     * throws on the first getter, before any label has changed.
     */
    public void fillData(DateAndPriceForWorkshopBookingViewModel viewModel) {
        lblDate.setText(viewModel.getDate());
        lbltime.setText(viewModel.getTime());
        lblPrice.setText(viewModel.getPrice());
    }
}
