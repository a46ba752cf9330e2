/*
 * A cell for one vehicle body type showing an icon, a description, optional extra info, and a
 * background that changes with selection.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleBodyTypeCellViewModel;

public class VehicleBodyTypeCell extends RelativeLayout {
    @BindView(R.id.cell_vehicle_body_type_lblBodyTypeIcon)
    ImageView lblBodyTypeIcon;
    @BindView(R.id.cell_vehicle_body_type_lblBodyTypeDescription)
    TextView lblBodyTypeDescription;
    @BindView(R.id.cell_vehicle_body_type_lblBodyTypeExtraInfo)
    TextView lblBodyTypeExtraInfo;
    @BindView(R.id.cell_vehicle_body_type_imgBackgroundUnselected)
    ImageView imgBackgroundUnselected;
    @BindView(R.id.cell_vehicle_body_type_imgBackgroundSelected)
    ImageView imgBackgroundSelected;

    /**
     * Only the code constructor exists. The layout is inflated into this view, so binding against
     * this view finds its children.
     */
    public VehicleBodyTypeCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_vehicle_body_type, this);
        ButterKnife.bind(this);
    }

    public void fillData(VehicleBodyTypeCellViewModel vehicleBodyTypeCellViewModel, boolean isCellSelected) {
        // getIcon supplies a drawable resource id.
        lblBodyTypeIcon.setImageResource(vehicleBodyTypeCellViewModel.getIcon());
        lblBodyTypeDescription.setText(vehicleBodyTypeCellViewModel.getDescription());
        // Both visibility and text follow hasExtraInfo. When it is false the old text is kept but
        // hidden.
        lblBodyTypeExtraInfo.setVisibility(vehicleBodyTypeCellViewModel.hasExtraInfo() ? VISIBLE : GONE);
        if (vehicleBodyTypeCellViewModel.hasExtraInfo()) {
            lblBodyTypeExtraInfo.setText(vehicleBodyTypeCellViewModel.getExtraInfo());
        }
        // Selection is shown in two ways: the view's selected state for anything that reacts to
        // it, and a swap of the two background images so that only one is visible.
        setSelected(isCellSelected);
        imgBackgroundSelected.setVisibility(isCellSelected ? VISIBLE : GONE);
        imgBackgroundUnselected.setVisibility(isCellSelected ? GONE : VISIBLE);
    }
}
