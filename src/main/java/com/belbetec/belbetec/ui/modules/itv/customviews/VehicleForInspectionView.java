/*
 * Compound view that inflates view_vehicle_for_inspection into itself and hands the vehicle view
 * model straight to the embedded VehicleInfoView. Every constructor runs the same initView, so the
 * view behaves the same whether it is built in code or from XML.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleForInspectionViewModel;
import com.belbetec.belbetec.ui.modules.vehicles.customviews.VehicleInfoView;

/**
 * The vehicle an inspection is booked for, under a title.
 */
public class VehicleForInspectionView extends LinearLayout {

    @BindView(R.id.view_vehicle_for_inspection_vehicleInfoView)
    VehicleInfoView vehicleInfoView;

    public VehicleForInspectionView(Context context) {
        super(context);
        initView(context);
    }

    public VehicleForInspectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VehicleForInspectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // Inflating with this as root adds the layout's children directly into this LinearLayout.
        // ButterKnife.bind must come afterwards so the VehicleInfoView is among the children it
        // searches.
        inflate(context, R.layout.view_vehicle_for_inspection, this);
        ButterKnife.bind(this);
    }

    public void fillData(VehicleForInspectionViewModel vehicleForInspectionViewModel) {
        vehicleInfoView.fillData(vehicleForInspectionViewModel);
    }
}
