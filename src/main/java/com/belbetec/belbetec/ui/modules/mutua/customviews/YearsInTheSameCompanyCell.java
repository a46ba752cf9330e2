/*
 * A list row for one years-in-the-same-company option that shows its name and marks selection by
 * showing exactly one of two background images and setting the view's selected state.
 */
package com.belbetec.belbetec.ui.modules.mutua.customviews;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.mutua.viewmodels.YearsInTheSameCompanyCellViewModel;

public class YearsInTheSameCompanyCell extends RelativeLayout {

    @BindView(R.id.cell_years_in_the_same_company_lblName) TextView lblDescription;
    @BindView(R.id.cell_years_in_the_same_company_imgBackgroundUnselected) ImageView imgBackgroundUnselected;
    @BindView(R.id.cell_years_in_the_same_company_imgBackgroundSelected) ImageView imgBackgroundSelected;

    public YearsInTheSameCompanyCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_years_in_the_same_company, this);
        // Binding must come after inflate, since the annotated label and background views exist
        // only once the layout is attached to this row.
        ButterKnife.bind(this);
    }

    public void fillData(YearsInTheSameCompanyCellViewModel viewModel, boolean isSelected) {
        lblDescription.setText(viewModel.getYearsInTheSameCompanyName());
        setSelected(isSelected);
        imgBackgroundSelected.setVisibility(isSelected?VISIBLE:GONE);
        imgBackgroundUnselected.setVisibility(isSelected?GONE:VISIBLE);
    }
}
