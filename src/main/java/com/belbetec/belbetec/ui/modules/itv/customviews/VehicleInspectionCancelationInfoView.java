/*
 * Inflates view_vehicle_inspection_cancelation_info into this vertical layout and fills its two
 * labels with the view model's cancellation limit text and cancellation days text, exactly as
 * given. All three constructors share initView, so it works from code or XML.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.CancelationInfoForVehicleInspectionBookingViewModel;

/**
 * Until when an inspection booking can be cancelled for free, and how many days before the
 * inspection that is.
 */
public class VehicleInspectionCancelationInfoView extends LinearLayout {

    @BindView(R.id.view_vehicle_inspection_cancelation_info_lblCancelationLimit)
    TextView lblCancelationLimit;
    @BindView(R.id.view_vehicle_inspection_cancelation_info_lblCancelationDays)
    TextView lblCancelationDays;

    public VehicleInspectionCancelationInfoView(Context context) {
        super(context);
        initView(context);
    }

    public VehicleInspectionCancelationInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VehicleInspectionCancelationInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_vehicle_inspection_cancelation_info, this);
        // Binding must follow the inflate, or the two labels would not be found.
        ButterKnife.bind(this);
    }

    public void fillData(CancelationInfoForVehicleInspectionBookingViewModel cancelationInfoViewModel) {
        // No formatting happens here. Each call overwrites both labels with the view model's
        // ready-made strings.
        lblCancelationLimit.setText(cancelationInfoViewModel.getCancelationLimitInfo());
        lblCancelationDays.setText(cancelationInfoViewModel.getCancelationDaysInfo());
    }
}
