/*
 * Shows or hides a cancellation notice for a workshop booking. Construction inflates the layout
 * and binds the single label. showCancelationInfo then uses the view model to decide whether this
 * whole view is visible and, if it is, which limit text it shows.
 */
package com.belbetec.belbetec.ui.modules.workshops.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingCancelationInfoViewModel;

public class WorkshopBookingCancelationInfoView extends RelativeLayout {

    @BindView(R.id.view_workshop_booking_cancelation_info_lblCancelationInfo) TextView lblCancelationInfo;

    public WorkshopBookingCancelationInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public WorkshopBookingCancelationInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    public WorkshopBookingCancelationInfoView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.init(context);
    }

    public WorkshopBookingCancelationInfoView(Context context) {
        super(context);
        this.init(context);
    }

    /**
     * Binding right after inflation makes lblCancelationInfo ready before showCancelationInfo can
     * be called.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_workshop_booking_cancelation_info, this);
        ButterKnife.bind(this);
    }

    public void showCancelationInfo(WorkshopBookingCancelationInfoViewModel viewModel) {
        // When the booking is not cancelable, the entire view becomes GONE and the label keeps any
        // text set by an earlier call. When it is cancelable, the view is made visible again, so
        // one instance can switch either way across calls.
        if (viewModel.isCancelable()) {
            this.setVisibility(VISIBLE);
            this.lblCancelationInfo.setText(viewModel.getCancelationLimitInfo());
        } else {
            this.setVisibility(GONE);
        }
    }
}
