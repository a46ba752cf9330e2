/*
 * A card row for one workshop, showing provider image, name, address, price, timetable and
 * distance. Construction inflates the card layout and binds its views. fillData copies the view
 * model's fields and styles the card according to whether it is selected.
 */
package com.belbetec.belbetec.ui.modules.workshops.customviews;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopCellViewModel;
import com.google.android.material.card.MaterialCardView;

public class WorkshopCell extends RelativeLayout {

    @BindView(R.id.cell_workshop_rootView) MaterialCardView rootView;
    @BindView(R.id.cell_workshop_imgProvider) ImageView imgProvider;
    @BindView(R.id.cell_workshop_lblName) TextView lblName;
    @BindView(R.id.cell_workshop_lblAddress) TextView lblAddress;
    @BindView(R.id.cell_workshop_lblPrice) TextView lblPrice;
    @BindView(R.id.cell_workshop_lblDistance) TextView lblDistance;
    @BindView(R.id.cell_workshop_lblTimetable) TextView lblTimetable;

    public WorkshopCell(Context context) {
        super(context);

        inflate(context, R.layout.cell_workshop, this);

        ButterKnife.bind(this);
    }

    public void fillData(WorkshopCellViewModel viewModel) {
        // getProviderImage is used as a drawable resource id, so it must refer to an existing
        // resource.
        imgProvider.setImageResource(viewModel.getProviderImage());
        lblName.setText(viewModel.getName());
        lblAddress.setText(viewModel.getAddress());
        lblPrice.setText(viewModel.getPrice());
        lblTimetable.setText(viewModel.getTimetable());
        lblDistance.setText(viewModel.getDistance());

        // A selected card gets a blue stroke, and any other card gets a grey20 stroke.
        rootView.setStrokeColor(ContextCompat.getColor(getContext(), viewModel.isSelected() ? R.color.blue : R.color.grey20));
        // A selected card lies flat with zero elevation. An unselected one is raised by
        // separator_4dp, which getDimension converts to pixels.
        rootView.setCardElevation(viewModel.isSelected() ? 0 : getContext().getResources().getDimension(R.dimen.separator_4dp));
    }
}
