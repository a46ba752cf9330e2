/*
 * Shows a vehicle's number plate and version, plus an optional line of selected criteria. Each of
 * the four constructors inflates the same layout into this view and binds the three labels.
 * fillData then copies the view model's strings into the labels and decides whether the criteria
 * label takes part in the layout.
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
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.VehicleForWorkshopBookingViewModel;

public class VehicleForWorkshopBookingView extends RelativeLayout {

    @BindView(R.id.view_vehicle_for_workshop_booking_lblNumberPlate) TextView lblNumberPlate;
    @BindView(R.id.view_vehicle_for_workshop_booking_lblVehicleVersion) TextView lblVehicleVersion;
    @BindView(R.id.view_vehicle_for_workshop_booking_lblSelectedCriterias) TextView lblSelectedCriterias;

    public VehicleForWorkshopBookingView(Context context) {
        super(context);
        this.initView(context);
    }

    public VehicleForWorkshopBookingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public VehicleForWorkshopBookingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    public VehicleForWorkshopBookingView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.initView(context);
    }

    /**
     * Attaches the inflated children directly to this view, then binds the label fields to views
     * inside that tree.
     */
    private View initView(Context context) {
        View view = inflate(context, R.layout.view_vehicle_for_workshop_booking, this);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Plate and version are always written. The criteria label is first shown or hidden and then
     * given its text.
     */
    public void fillData(VehicleForWorkshopBookingViewModel viewModel) {
        lblNumberPlate.setText(viewModel.getNumberPlate());
        lblVehicleVersion.setText(viewModel.getVehicleVersion());
        // A false showCriterias makes the label GONE, so it takes no layout space. The text on the
        // next line is still written in both cases.
        lblSelectedCriterias.setVisibility(viewModel.showCriterias() ? View.VISIBLE : View.GONE);
        lblSelectedCriterias.setText(viewModel.getSelectedCriterias());
    }
}
