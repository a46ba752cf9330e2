/*
 * Wires ParkingAutoOpenConfigView to its layout. The constructor fills the two layout fields from
 * the source hierarchy and routes root clicks to configAutoOpenClicked. unbind undoes both,
 * clearing the fields and the click listener.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ParkingAutoOpenConfigView_ViewBinding implements Unbinder {
    private ParkingAutoOpenConfigView target;

    /**
     * Held so unbind can remove the click listener set on it.
     */
    private View rootView;

    public ParkingAutoOpenConfigView_ViewBinding(ParkingAutoOpenConfigView target) {
        // The view itself serves as the hierarchy in which the ids are looked up.
        this(target, target);
    }

    public ParkingAutoOpenConfigView_ViewBinding(final ParkingAutoOpenConfigView target, View source) {
        this.target = target;

        View view;
        // Required lookups: a missing id or a view of another type makes binding fail here.
        target.lnlDisabled = Utils.findRequiredViewAsType(source, R.id.view_parking_auto_open_config_lnlDisabled, "field 'lnlDisabled'", LinearLayout.class);
        target.lnlEnabled = Utils.findRequiredViewAsType(source, R.id.view_parking_auto_open_config_lnlEnabled, "field 'lnlEnabled'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_parking_auto_open_config_rootView, "method 'configAutoOpenClicked'");
        rootView = view;
        // Debouncing listener, so rapid repeated taps are dropped instead of each reaching the
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.configAutoOpenClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ParkingAutoOpenConfigView target = this.target;
        // A second unbind throws, as the first one clears target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnlDisabled = null;
        target.lnlEnabled = null;

        rootView.setOnClickListener(null);
        rootView = null;
    }
}
