/*
 * Lists booking services as a stack of collapsible cells, rebuilt from scratch on each fillData
 * call.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingServiceViewModel;

import java.util.List;

public class ParkingBookingServicesView extends RelativeLayout {

    @BindView(R.id.parking_booking_services_lnlServicesContainer) LinearLayout lnlServicesParking;

    public ParkingBookingServicesView(Context context) {
        super(context);
        init(context);
    }

    public ParkingBookingServicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingBookingServicesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_booking_services, this);
        ButterKnife.bind(this);
    }

    public void fillData(List<BookingServiceViewModel> services) {
        // Cleared first so repeated calls replace the cells rather than append to them. An empty
        // list leaves the container empty while this view stays visible.
        clearView();
        for (BookingServiceViewModel serviceModel : services) {
            // One new cell per model, added in list order. Each cell has its own open state and
            // starts closed, so reloading collapses any rows that were open.
            ParkingBookingServicesCell parkingBookingServicesCell = new ParkingBookingServicesCell(getContext());
            parkingBookingServicesCell.fillData(serviceModel);
            lnlServicesParking.addView(parkingBookingServicesCell);
        }
    }

    private void clearView(){
        lnlServicesParking.removeAllViews();
    }
}
