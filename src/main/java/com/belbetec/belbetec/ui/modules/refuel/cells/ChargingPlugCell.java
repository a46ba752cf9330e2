/*
 * Shows one charging plug as a list cell: the constructor inflates the cell layout into this view
 * and binds the image and name, and fillData copies an icon and a label from the view model into
 * them.
 */
package com.belbetec.belbetec.ui.modules.refuel.cells;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPlugViewModel;

public class ChargingPlugCell extends RelativeLayout {

    @BindView(R.id.cell_charge_plug_img) ImageView img;
    @BindView(R.id.cell_charge_plug_lblName) TextView lblName;
    
    public ChargingPlugCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_charging_plug, this);
        ButterKnife.bind(this);
    }

    public void fillData(ChargingPlugViewModel viewModel) {
        // The view model supplies a drawable resource id, which ContextCompat resolves against
        // this cell's context before it is set on the image.
        img.setImageDrawable(ContextCompat.getDrawable(getContext(), viewModel.getImageDrawableResourceId()));
        lblName.setText(viewModel.getName());
    }
}
