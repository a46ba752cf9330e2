/*
 * Inflates view_vehicle_inspection_station_additional_info and fills its single label with a
 * formatted resource string naming the station and its address. All three constructors share
 * initView, so it works from code or XML.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationViewModel;

/**
 * What to do on the inspection day: take the vehicle and its papers to the station, named with its
 * address.
 */
public class VehicleInspectionStationAdditionalInfoView extends LinearLayout {

    @BindView(R.id.view_vehicle_inspection_station_additional_info_lblInfo)
    TextView lblInfo;

    public VehicleInspectionStationAdditionalInfoView(Context context) {
        super(context);
        initView(context);
    }

    public VehicleInspectionStationAdditionalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VehicleInspectionStationAdditionalInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_vehicle_inspection_station_additional_info, this);
        // Binding must follow the inflate so lblInfo exists.
        ButterKnife.bind(this);
    }

    public void fillData(VehicleInspectionStationViewModel stationViewModel) {
        // Name and address are the format arguments of the resource string in that order. The
        // resource's placeholders decide where each appears in the sentence.
        lblInfo.setText(getContext().getString(R.string.vehicle_inspection_station_additional_info,
                stationViewModel.getName(), stationViewModel.getAddress()));
    }
}
