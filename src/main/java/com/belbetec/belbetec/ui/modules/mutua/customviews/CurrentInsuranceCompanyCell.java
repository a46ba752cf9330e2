/*
 * A list row for one current-company option: it shows the option's description and marks selection
 * by showing exactly one of two background images, along with setting the view's own selected
 * state.
 */
package com.belbetec.belbetec.ui.modules.mutua.customviews;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.mutua.viewmodels.CurrentInsuranceCompanyCellViewModel;

public class CurrentInsuranceCompanyCell extends RelativeLayout {

    @BindView(R.id.cell_current_insurance_company_lblName) TextView lblDescription;
    @BindView(R.id.cell_current_insurance_company_imgBackgroundUnselected) ImageView imgBackgroundUnselected;
    @BindView(R.id.cell_current_insurance_company_imgBackgroundSelected) ImageView imgBackgroundSelected;

    public CurrentInsuranceCompanyCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_current_insurance_company, this);
        // Binding has to follow the inflate call, because the three annotated views exist only
        // once the layout has been added as children of this row.
        ButterKnife.bind(this);
    }

    public void fillData(CurrentInsuranceCompanyCellViewModel viewModel, boolean isSelected) {
        lblDescription.setText(viewModel.getgetCurrentCompanyDescription());
        setSelected(isSelected);
        imgBackgroundSelected.setVisibility(isSelected?VISIBLE:GONE);
        imgBackgroundUnselected.setVisibility(isSelected?GONE:VISIBLE);
    }
}
