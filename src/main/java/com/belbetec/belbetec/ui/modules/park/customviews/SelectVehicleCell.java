/*
 * Row view for choosing a vehicle. Vehicle details go to an embedded VehicleInfoView, while two
 * indicator views mark whether this row is the chosen one.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;
import com.belbetec.belbetec.ui.modules.vehicles.customviews.VehicleInfoView;

public class SelectVehicleCell extends RelativeLayout {

    @BindView(R.id.cell_select_vehicle_vehicleInfoView) VehicleInfoView vehicleInfoView;
    @BindView(R.id.cell_select_vehicle_imgSelected) View checkSelected;
    @BindView(R.id.cell_select_vehicle_imgNotSelected) View checkNotSelected;

    public SelectVehicleCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_select_vehicle, this);
        ButterKnife.bind(this);
    }

    public void fillData(VehicleInfoViewModel vehicleInfoViewModel, boolean isSelected) {
        // Exactly one of the two indicators is visible for either value of isSelected, so a reused
        // row never shows both or neither.
        checkSelected.setVisibility(isSelected ? VISIBLE : GONE);
        checkNotSelected.setVisibility(isSelected ? GONE : VISIBLE);
        vehicleInfoView.fillData(vehicleInfoViewModel);
    }
}
