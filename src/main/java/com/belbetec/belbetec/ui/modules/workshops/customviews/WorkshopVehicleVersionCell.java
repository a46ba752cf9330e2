/*
 * A selectable card for one vehicle version, showing its description. Construction inflates and
 * binds the card and its label. fillData sets the text and styles the card according to selection.
 */
package com.belbetec.belbetec.ui.modules.workshops.customviews;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.VehicleVersionForWorkshopCellViewModel;
import com.google.android.material.card.MaterialCardView;

public class WorkshopVehicleVersionCell extends RelativeLayout {

    @BindView(R.id.cell_workshop_vehicle_version_rootView) MaterialCardView rootView;
    @BindView(R.id.cell_workshop_vehicle_version_lblVersion) TextView lblVersion;

    public WorkshopVehicleVersionCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_workshop_vehicle_version, this);
        ButterKnife.bind(this);
    }

    /**
     * Sets the text first, then the selection styling, from the same view model.
     */
    public void fillData(VehicleVersionForWorkshopCellViewModel viewModel) {
        lblVersion.setText(viewModel.getVehicleVersionDescription());

        // Selected cards get a blue stroke and zero elevation. Unselected cards get a grey20
        // stroke and separator_4dp elevation in pixels.
        rootView.setStrokeColor(ContextCompat.getColor(getContext(), viewModel.isSelected() ? R.color.blue : R.color.grey20));
        rootView.setCardElevation(viewModel.isSelected() ? 0 : getContext().getResources().getDimension(R.dimen.separator_4dp));
    }
}
