/*
 * A card for one workshop criterion, showing its description and marking whether it is selected.
 * Construction inflates and binds the views, and fillData sets the text and the selection styling.
 */
package com.belbetec.belbetec.ui.modules.workshops.customviews;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopCriteriaCellViewModel;
import com.google.android.material.card.MaterialCardView;

public class WorkshopCriteriaCell extends RelativeLayout {

    @BindView(R.id.cell_criteria_rootView) MaterialCardView rootView;
    @BindView(R.id.cell_criteria_lblDescription) TextView lblDescription;

    public WorkshopCriteriaCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_workshop_criteria, this);
        ButterKnife.bind(this);
    }

    /**
     * Refills the card from the view model, so a recycled or reused cell takes the new state.
     */
    public void fillData(WorkshopCriteriaCellViewModel viewModel) {
        lblDescription.setText(viewModel.getDescription());

        // Selection switches the stroke between blue and grey20. It also switches elevation
        // between flat and separator_4dp in pixels, matching the other selectable cells.
        rootView.setStrokeColor(ContextCompat.getColor(getContext(), viewModel.isSelected() ? R.color.blue : R.color.grey20));
        rootView.setCardElevation(viewModel.isSelected() ? 0 : getContext().getResources().getDimension(R.dimen.separator_4dp));
    }
}
