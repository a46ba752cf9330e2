/*
 * Shows one vehicle use type as a cell: its name and two background images that swap with
 * selection. The constructor inflates and binds the layout. fillData sets the name and the
 * selection state in one call.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleUseTypeCellViewModel;

public class VehicleUseTypeCell extends RelativeLayout {


    @BindView(R.id.cell_vehicle_use_type_lblUseTypeName)
    TextView lblUseTypeDescription;



    @BindView(R.id.cell_vehicle_use_type_imgBackgroundSelected)
    ImageView imgBackgroundSelected;

    @BindView(R.id.cell_vehicle_use_type_imgBackgroundUnselected)
    ImageView imgBackgroundUnselected;

    public VehicleUseTypeCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_vehicle_use_type,this);
        ButterKnife.bind(this);
    }

    public void fillData(VehicleUseTypeCellViewModel vehicleUseType, boolean isSelected) {
        lblUseTypeDescription.setText(vehicleUseType.getUseTypeName());
        // setSelected also passes the state down to child views, so selector resources in the
        // layout can follow it.
        setSelected(isSelected);

        // Exactly one of the two backgrounds is visible: selected shows imgBackgroundSelected, and
        // otherwise imgBackgroundUnselected.
        imgBackgroundSelected.setVisibility(isSelected ? VISIBLE : GONE);
        imgBackgroundUnselected.setVisibility(isSelected ? GONE : VISIBLE);
    }

}
