/*
 * Shows whether a booking can be cancelled, plus the cancellation limit text, from a
 * BookingCancelationInfoViewModel. Each constructor inflates the layout and binds the three
 * labels. fillData then shows exactly one of the two status labels and sets the info text.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookingCancelationInfoViewModel;

public class BookingCancelationInfoView extends RelativeLayout {

    @BindView(R.id.view_booking_cancelation_info_lblIsCancelable) TextView lblIsCancelable;
    @BindView(R.id.view_booking_cancelation_info_lblIsNotCancelable) TextView lblIsNotCancelable;
    @BindView(R.id.view_booking_cancelation_info_lblCancelationInfo) TextView lblCancelationInfo;

    public BookingCancelationInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BookingCancelationInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BookingCancelationInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public BookingCancelationInfoView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflates into this view and binds the labels, which fillData needs.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_booking_cancelation_info, this);
        ButterKnife.bind(this);
    }

    public void fillData(BookingCancelationInfoViewModel bookingCancelationInfoViewModel) {
        // Both labels take opposite visibilities from the same isCancelable value, so exactly one
        // is visible: true shows lblIsCancelable and false shows lblIsNotCancelable.
        lblIsCancelable.setVisibility(bookingCancelationInfoViewModel.isCancelable() ? VISIBLE : GONE);
        lblIsNotCancelable.setVisibility(bookingCancelationInfoViewModel.isCancelable() ? GONE : VISIBLE);
        lblCancelationInfo.setText(bookingCancelationInfoViewModel.getCancelationLimitInfo());
    }

}
