package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodViewModel;

/**
 * The steps of a trip with a parking's transport service: where to go, what happens on arrival
 * (a valet meets the driver, or the parking opens by its aperture method) and the outward and
 * return trip texts.
 */
public class ParkingTripInfoView extends LinearLayout {

    @BindView(R.id.customview_parking_trip_info_addressContainer)
    View addressContainer;
    @BindView(R.id.customview_parking_trip_info_lblAddress)
    TextView lblAddress;
    @BindView(R.id.customview_parking_trip_info_lblMultipleEntrances)
    TextView lblMultipleEntrances;
    @BindView(R.id.customview_parking_trip_info_lblArrivalTitle)
    TextView lblArrivalTitle;
    @BindView(R.id.customview_parking_trip_info_lblArrivalDescription)
    TextView lblArrivalDescription;
    @BindView(R.id.customview_parking_trip_info_lblTripBeginning)
    TextView lblTripBeginning;
    @BindView(R.id.customview_parking_trip_info_lblTripEnding)
    TextView lblTripEnding;

    public ParkingTripInfoView(Context context) {
        super(context);
        initView(context);
    }

    public ParkingTripInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ParkingTripInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.customview_parking_trip_info, this);
        ButterKnife.bind(this);
    }

    /**
     * @param showAddress          whether to show the address step; screens that list the
     *                             entrances elsewhere leave it out
     * @param hasMultipleEntrances adds a note that the parking has more than one entrance to the
     *                             address step
     */
    public void fillData(ApertureMethodViewModel apertureMethodViewModel, String address, String tripBeginning,
                         String tripEnding, boolean isTransferValet, boolean showAddress, boolean hasMultipleEntrances) {
        addressContainer.setVisibility(showAddress ? View.VISIBLE : View.GONE);
        lblAddress.setText(address);
        lblMultipleEntrances.setVisibility(hasMultipleEntrances ? View.VISIBLE : View.GONE);

        if (isTransferValet || apertureMethodViewModel == null) {
            lblArrivalTitle.setText(R.string.trip_info_arrival_title);
            lblArrivalDescription.setText(isTransferValet ? getContext().getString(R.string.trip_info_valet_arrival) : "");
        } else {
            lblArrivalTitle.setText(apertureMethodViewModel.getTitle());
            lblArrivalDescription.setText(apertureMethodViewModel.getDescription());
        }
        lblArrivalDescription.setVisibility(TextUtils.isEmpty(lblArrivalDescription.getText()) ? View.GONE : View.VISIBLE);

        lblTripBeginning.setText(tripBeginning);
        lblTripEnding.setText(tripEnding);
    }
}
