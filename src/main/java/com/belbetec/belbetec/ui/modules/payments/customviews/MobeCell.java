/*
 * Row view that shows a status text and icon, a PAN and a vehicle line from its view model. The
 * constructor inflates and binds once, and fillData can be called again to refill the cell.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.PagateliaMobeCellViewModel;

public class MobeCell extends RelativeLayout {

    @BindView(R.id.cell_mobe_imgStatus)
    ImageView imgStatus;
    @BindView(R.id.cell_mobe_txtStatus)
    TextView txtStatus;
    @BindView(R.id.cell_mobe_txtPan)
    TextView txtPan;
    @BindView(R.id.cell_mobe_txtVehicle)
    TextView txtVehicle;
    @BindView(R.id.cell_mobe_txtNoVehicle)
    TextView txtNoVehicle;

    public MobeCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_mobe, this);
        ButterKnife.bind(this);
    }

    public void fillData(PagateliaMobeCellViewModel viewModel) {
        txtStatus.setText(viewModel.getStatus());
        imgStatus.setImageResource(viewModel.getStatusIcon());
        txtPan.setText(viewModel.getPan());

        // Exactly one of the two vehicle texts is visible: the plate, brand and model when
        // hasVehicle is true, and the no-vehicle text otherwise. The vehicle text is still set
        // while it is hidden.
        txtVehicle.setVisibility(viewModel.hasVehicle() ? View.VISIBLE : View.GONE);
        txtNoVehicle.setVisibility(viewModel.hasVehicle() ? View.GONE : View.VISIBLE);
        txtVehicle.setText(viewModel.getVehicleNumberPlateBrandAndModel());
    }
}
