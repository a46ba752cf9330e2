/*
 * Wires ParkingBookingServicesCell to its layout. The constructor fills five view fields from the
 * source hierarchy and routes header clicks to headerClicked. unbind clears the fields and removes
 * that click listener again.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ParkingBookingServicesCell_ViewBinding implements Unbinder {
    private ParkingBookingServicesCell target;

    /**
     * Kept so unbind can detach the click listener; the header is not stored as a field on the
     * cell.
     */
    private View headerContainer;

    public ParkingBookingServicesCell_ViewBinding(ParkingBookingServicesCell target) {
        // The cell itself is the hierarchy searched for the ids.
        this(target, target);
    }

    public ParkingBookingServicesCell_ViewBinding(final ParkingBookingServicesCell target, View source) {
        this.target = target;

        View view;
        // Each lookup is required; a missing id or a view of the wrong type makes binding fail
        // here.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.parking_additional_service_rootView, "field 'rootView'", LinearLayout.class);
        target.iconCell = Utils.findRequiredViewAsType(source, R.id.parking_additional_service_iconCell, "field 'iconCell'", ImageView.class);
        target.lblServiceName = Utils.findRequiredViewAsType(source, R.id.parking_additional_service_lblServiceName, "field 'lblServiceName'", TextView.class);
        target.lblServiceDescription = Utils.findRequiredViewAsType(source, R.id.parking_additional_service_lblServiceDescription, "field 'lblServiceDescription'", TextView.class);
        target.lblServicePrice = Utils.findRequiredViewAsType(source, R.id.parking_additional_service_lblServicePrice, "field 'lblServicePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.parking_additional_service_headerContainer, "method 'headerClicked'");
        headerContainer = view;
        // Debouncing listener, so rapid repeated taps are dropped instead of each toggling the
        // row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headerClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ParkingBookingServicesCell target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.iconCell = null;
        target.lblServiceName = null;
        target.lblServiceDescription = null;
        target.lblServicePrice = null;

        // The header's listener is removed so the header no longer routes clicks to the released
        // cell.
        headerContainer.setOnClickListener(null);
        headerContainer = null;
    }
}
