/*
 * A list cell for one workshop product, showing its name, an optional short description and an
 * icon. Construction inflates and binds the views, and fillData fills them from the view model.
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
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopProductViewModel;

public class WorkshopProductCell extends RelativeLayout {

    @BindView(R.id.cell_workshop_product_lblName) TextView lblName;
    @BindView(R.id.cell_workshop_product_lblShortDescription) TextView lblShortDescription;
    @BindView(R.id.cell_workshop_product_img) ImageView img;

    public WorkshopProductCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_workshop_product, this);
        ButterKnife.bind(this);
    }

    public void fillData(WorkshopProductViewModel viewModel) {
        lblName.setText(viewModel.getName());
        // When showSortDescription is false, the label becomes GONE and takes no space. The text
        // below is still written either way.
        lblShortDescription.setVisibility(viewModel.showSortDescription() ? VISIBLE : GONE);
        lblShortDescription.setText(viewModel.getShortDescription());
        // getIcon is used as a drawable resource id and resolved through this view's context.
        img.setImageDrawable(ContextCompat.getDrawable(getContext(), viewModel.getIcon()));
    }
}
