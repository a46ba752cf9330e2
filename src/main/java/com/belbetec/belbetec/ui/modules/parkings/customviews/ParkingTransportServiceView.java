/*
 * Shows a booking service's name and description in two labels, inflated from its layout and bound
 * by ButterKnife in every constructor, so fillData can be called as soon as the view exists.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingServiceViewModel;

/**
 * The transport service of a booking (shuttle, valet...): its name and description.
 */
public class ParkingTransportServiceView extends LinearLayout {

    @BindView(R.id.customview_parking_transport_service_lblName)
    TextView lblName;
    @BindView(R.id.customview_parking_transport_service_lblDescription)
    TextView lblDescription;

    public ParkingTransportServiceView(Context context) {
        super(context);
        initView(context);
    }

    public ParkingTransportServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ParkingTransportServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.customview_parking_transport_service, this);
        // Binding must follow inflation, since the bound labels only exist once the layout has
        // been added to this view.
        ButterKnife.bind(this);
    }

    public void fillData(BookingServiceViewModel bookingServiceViewModel) {
        // Texts are set as the view model gives them; calling fillData again replaces them.
        lblName.setText(bookingServiceViewModel.getServiceName());
        lblDescription.setText(bookingServiceViewModel.getServiceDescription());
    }
}
