/*
 * Inflates view_vehicle_inspection_station_price_detail and shows a booking's prices from a price
 * view model. The commission title is set once when the view is built, while fillData decides on
 * each call whether the commission block appears and always sets the total. All three constructors
 * share initView, so it works from code or XML.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationPriceViewModel;

/**
 * Price breakdown of an inspection booking: the station's price and the service fee (both only
 * when there is a fee), then the total.
 */
public class VehicleInspectionStationPriceDetailView extends LinearLayout {

    @BindView(R.id.view_vehicle_inspection_station_price_detail_commissionContainer)
    View commissionContainer;
    @BindView(R.id.view_vehicle_inspection_station_price_detail_lblPriceWithNoCommission)
    TextView lblPriceWithNoCommission;
    @BindView(R.id.view_vehicle_inspection_station_price_detail_lblCommissionTitle)
    TextView lblCommissionTitle;
    @BindView(R.id.view_vehicle_inspection_station_price_detail_lblCommission)
    TextView lblCommission;
    @BindView(R.id.view_vehicle_inspection_station_price_detail_lblTotalPrice)
    TextView lblTotalPrice;

    public VehicleInspectionStationPriceDetailView(Context context) {
        super(context);
        initView(context);
    }

    public VehicleInspectionStationPriceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VehicleInspectionStationPriceDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_vehicle_inspection_station_price_detail, this);
        ButterKnife.bind(this);
        // The app name is formatted into the service_fare_belbetec string. It depends on nothing
        // in the view model, so it is set once here rather than on every fillData.
        lblCommissionTitle.setText(context.getString(R.string.service_fare_belbetec, context.getString(R.string.general_app_name)));
    }

    public void fillData(VehicleInspectionStationPriceViewModel priceViewModel) {
        // Without a commission the whole container is GONE and takes no space. Its labels keep any
        // text from an earlier fill, unseen: filling with a commission and then without one leaves
        // the old amounts hidden, not cleared.
        if (priceViewModel.hasCommission()) {
            commissionContainer.setVisibility(View.VISIBLE);
            lblPriceWithNoCommission.setText(priceViewModel.getPriceWithNoCommission());
            lblCommission.setText(priceViewModel.getCommission());
        } else {
            commissionContainer.setVisibility(View.GONE);
        }
        // The total is set on every call, whether or not there is a commission.
        lblTotalPrice.setText(priceViewModel.getTotalPrice());
    }
}
