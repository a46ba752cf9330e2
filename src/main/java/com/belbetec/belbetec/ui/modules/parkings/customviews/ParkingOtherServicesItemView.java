/*
 * Shows one parking service as a single text row. The constructor inflates the item layout into
 * this view and binds txtService, then fillData stores the view model and writes its name into the
 * text.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingServiceViewModel;

public class ParkingOtherServicesItemView extends RelativeLayout {

    @BindView(R.id.parking_other_services_item_txtService)
    TextView txtService;

    private ParkingServiceViewModel parkingOtherServiceViewModel;

    public ParkingOtherServicesItemView(Context context, ParkingServiceViewModel serviceViewModel) {
        super(context);
        // Inflating and binding must come before fillData, which writes into txtService.
        initView(context);
        fillData(serviceViewModel);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.view_parking_other_services_item, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Can be called again to show another service in the same row. Only the name is shown, and a
     * null model throws in fillView.
     */
    public void fillData(ParkingServiceViewModel parkingOtherServiceViewModel) {
        this.parkingOtherServiceViewModel = parkingOtherServiceViewModel;
        fillView();
    }

    private void fillView() {
        txtService.setText(parkingOtherServiceViewModel.getName());
    }
}
