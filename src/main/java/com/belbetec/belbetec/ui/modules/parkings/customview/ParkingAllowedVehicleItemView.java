/*
 * Builds its whole content in the constructor from one view model, and nothing in the class
 * changes it later.
 */
package com.belbetec.belbetec.ui.modules.parkings.customview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingAllowedVehicleViewModel;

/**
 * One kind of vehicle a parking admits: its icon over its name.
 */
public class ParkingAllowedVehicleItemView extends LinearLayout {

    @BindView(R.id.customview_parking_allowed_vehicle_item_imgIcon)
    ImageView imgIcon;
    @BindView(R.id.customview_parking_allowed_vehicle_item_lblName)
    TextView lblName;

    public ParkingAllowedVehicleItemView(Context context, ParkingAllowedVehicleViewModel parkingAllowedVehicleViewModel) {
        super(context);
        setOrientation(VERTICAL);
        // Inflates the layout into this view itself; ButterKnife.bind must come after, since it
        // finds the bound views among the inflated children and the fields are null before it.
        inflate(context, R.layout.customview_parking_allowed_vehicle_item, this);
        ButterKnife.bind(this);
        // getIcon is used directly as a drawable resource id.
        imgIcon.setImageResource(parkingAllowedVehicleViewModel.getIcon());
        lblName.setText(parkingAllowedVehicleViewModel.getName());
    }
}
