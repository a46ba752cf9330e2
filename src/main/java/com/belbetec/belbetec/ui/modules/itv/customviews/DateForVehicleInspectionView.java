/*
 * Shows either the booked inspection date or, when there is no booking date, a description in its
 * place. fillData switches between two containers so that only one of them is visible.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.DateForVehicleInspectionBookingViewModel;

public class DateForVehicleInspectionView extends RelativeLayout {
    /**
     * Holds lblDate and is shown only when the view model has a booking date.
     */
    @BindView(R.id.view_date_for_vehicle_inspection_dateContainer)
    ViewGroup dateContainer;
    /**
     * Holds lblDescription and is shown only when there is no booking date.
     */
    @BindView(R.id.view_date_for_vehicle_inspection_noDateContainer)
    ViewGroup noDateContainer;
    @BindView(R.id.view_date_for_vehicle_inspection_lblDate)
    TextView lblDate;
    @BindView(R.id.view_date_for_vehicle_inspection_lblDescription)
    TextView lblDescription;

    public DateForVehicleInspectionView(Context context) {
        super(context);
        initView(context);
    }

    public DateForVehicleInspectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DateForVehicleInspectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DateForVehicleInspectionView(Context context,
                                        AttributeSet attrs,
                                        int defStyleAttr,
                                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private View initView(Context context) {
        View view = inflate(context, R.layout.view_date_for_vehicle_inspection, this);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The view model must not be null. hasBookingDate picks the branch, and only the label in the
     * visible container is updated. The hidden label keeps whatever text it had before, so calling
     * fillData again with the other case leaves stale text hidden, not cleared.
     */
    public void fillData(DateForVehicleInspectionBookingViewModel dateForVehicleInspectionViewModel) {
        if (dateForVehicleInspectionViewModel.hasBookingDate()) {
            dateContainer.setVisibility(VISIBLE);
            noDateContainer.setVisibility(GONE);
            lblDate.setText(dateForVehicleInspectionViewModel.getDate());
        } else {
            dateContainer.setVisibility(GONE);
            noDateContainer.setVisibility(VISIBLE);
            lblDescription.setText(dateForVehicleInspectionViewModel.getDescription());
        }
    }
}
