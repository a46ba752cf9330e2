/*
 * One row in a booking's subline list, showing a subline's name. WorkshopBookingDetailsView
 * creates one for each subline and calls fillData right after construction.
 */
package com.belbetec.belbetec.ui.modules.workshops.customviews;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopEstimateSublineViewModel;

public class WorkshopBookingSublineCell extends RelativeLayout {

    @BindView(R.id.cell_summary_workshop_booking_txtSummary) TextView lblDescription;

    /**
     * There is only a Context constructor, so this cell is built from code rather than declared in
     * an XML layout.
     */
    public WorkshopBookingSublineCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_workshop_booking_subline, this);
        ButterKnife.bind(this);
    }

    public void fillData(WorkshopEstimateSublineViewModel viewModel) {
        this.lblDescription.setText(viewModel.getName());
    }
}
