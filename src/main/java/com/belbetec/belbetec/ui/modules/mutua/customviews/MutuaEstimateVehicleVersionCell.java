/*
 * A card row for one vehicle version: it shows the version text and signals selection through the
 * card's border color and elevation, with the selected flag read from the view model rather than
 * passed in.
 */
package com.belbetec.belbetec.ui.modules.mutua.customviews;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.mutua.viewmodels.VehicleVersionForMutuaEstimateCellViewModel;
import com.google.android.material.card.MaterialCardView;

public class MutuaEstimateVehicleVersionCell extends RelativeLayout {

    @BindView(R.id.cell_mutua_estimate_vehicle_version_rootView)
    MaterialCardView rootView;
    @BindView(R.id.cell_mutua_estimate_vehicle_version_lblVersion)
    TextView lblVersion;

    public MutuaEstimateVehicleVersionCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_mutua_estimate_vehicle_version, this);
        ButterKnife.bind(this);
    }

    public void fillData(VehicleVersionForMutuaEstimateCellViewModel viewModel) {
        lblVersion.setText(viewModel.getVehicleVersionDescription());
        // Selected rows get a blue stroke and the rest grey20; ContextCompat resolves the color
        // resource to an ARGB int.
        rootView.setStrokeColor(ContextCompat.getColor(getContext(),viewModel.isSelected()? R.color.blue: R.color.grey20));
        // getDimension returns pixels as a float, so unselected cards lift by the separator_4dp
        // size scaled for screen density, while selected cards lie flat at 0.
        rootView.setCardElevation(viewModel.isSelected()? 0 : getContext().getResources().getDimension(R.dimen.separator_4dp));
    }
}
