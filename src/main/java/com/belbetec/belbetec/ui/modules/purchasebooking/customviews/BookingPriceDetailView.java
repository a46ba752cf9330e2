package com.belbetec.belbetec.ui.modules.purchasebooking.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingPriceDetailViewModel;

/**
 * Price line of a booking. Shown as the amount still to pay it reads "Total to pay" in bold;
 * otherwise it reads "Booking price".
 */
public class BookingPriceDetailView extends LinearLayout {

    @BindView(R.id.customview_booking_price_detail_lblTitle)
    TextView lblTitle;
    @BindView(R.id.customview_booking_price_detail_lblPrice)
    TextView lblPrice;

    public BookingPriceDetailView(Context context) {
        super(context);
        initView(context);
    }

    public BookingPriceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookingPriceDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.customview_booking_price_detail, this);
        ButterKnife.bind(this);
    }

    /**
     * @param isTotalToPay whether the price is shown as the amount the user is about to pay
     */
    public void fillData(BookingPriceDetailViewModel bookingPriceDetailViewModel, boolean isTotalToPay) {
        lblTitle.setText(isTotalToPay ? R.string.total_to_pay : R.string.booking_price);
        int style = isTotalToPay ? Typeface.BOLD : Typeface.NORMAL;
        lblTitle.setTypeface(null, style);
        lblPrice.setTypeface(null, style);
        lblPrice.setText(bookingPriceDetailViewModel.getTotalPrice());
    }
}
