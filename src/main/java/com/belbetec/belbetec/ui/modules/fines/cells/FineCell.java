/*
 * A fine row in a list. The constructor inflates the cell_fine layout into this RelativeLayout and
 * binds its labels. fillData then copies already formatted strings from a FineViewModel into those
 * labels. The issue date and the due date are each split into an hour label and a day label. No
 * formatting happens here, so the view model decides how each text reads.
 */
package com.belbetec.belbetec.ui.modules.fines.cells;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.fines.viewmodels.FineViewModel;

public class FineCell extends RelativeLayout {

    @BindView(R.id.cell_fine_lblIssueDateTime)
    TextView lblIssueDateTime;
    @BindView(R.id.cell_fine_lblIssueDateDay)
    TextView lblIssueDateDay;
    @BindView(R.id.cell_fine_lblDueDateTime)
    TextView lblDueDateTime;
    @BindView(R.id.cell_fine_lblDueDateDay)
    TextView lblDueDateDay;
    @BindView(R.id.cell_fine_lblBulletinNumber)
    TextView lblBulletinNumber;
    @BindView(R.id.cell_fine_lblFineLocation)
    TextView lblFineLocation;
    @BindView(R.id.cell_fine_lblNumberPlateBrandAndModel)
    TextView lblNumberPlateBrandAndModel;

    public FineCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_fine, this);
        ButterKnife.bind(this);
    }

    /**
     * The labels are bound in the constructor, so this can be called right after construction. It
     * can be called again to show another fine, since each call overwrites every label.
     */
    public void fillData(FineViewModel fineViewModel) {
        lblIssueDateTime.setText(fineViewModel.getHourIssueDate());
        lblIssueDateDay.setText(fineViewModel.getDayIssueDate());

        lblDueDateTime.setText(fineViewModel.getHourDueDate());
        lblDueDateDay.setText(fineViewModel.getDayDueDate());

        lblBulletinNumber.setText(fineViewModel.getBulletinNumber());

        lblFineLocation.setText(fineViewModel.getLocationName());
        lblNumberPlateBrandAndModel.setText(fineViewModel.getVehicleNumberPlateBrandAndModel());
    }

}
