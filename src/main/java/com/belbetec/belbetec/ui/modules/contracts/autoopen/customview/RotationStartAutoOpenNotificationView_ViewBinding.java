/*
 * Connects the fields and click handlers of a RotationStartAutoOpenNotificationView to the views
 * in its inflated layout, and undoes that connection in unbind. The two-argument constructor looks
 * up each required view under the source view and assigns it to the target's package-private
 * fields. It also attaches debouncing click listeners that call the target's handler methods. The
 * binding keeps the target and the three clickable views, so unbind can null the fields, detach
 * the listeners and refuse a second call.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class RotationStartAutoOpenNotificationView_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private RotationStartAutoOpenNotificationView target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131299631;

    private View view2131299632;

    private View view2131299630;

    /**
     * Uses the target itself as the root to search, which matches a view whose layout was inflated
     * into itself.
     */
    public RotationStartAutoOpenNotificationView_ViewBinding(RotationStartAutoOpenNotificationView target) {
        this(target, target);
    }

    public RotationStartAutoOpenNotificationView_ViewBinding(final RotationStartAutoOpenNotificationView target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is missing under source or the view is not
        // of the given class. The quoted text names the field in that error.
        target.noAvailableContractInfoContainer = Utils.findRequiredViewAsType(source, R.id.view_rotation_start_auto_open_noAvailableContractInfoContainer, "field 'noAvailableContractInfoContainer'", ViewGroup.class);
        target.availableContractInfoContainer = Utils.findRequiredViewAsType(source, R.id.view_rotation_start_auto_open_availableContractInfoContainer, "field 'availableContractInfoContainer'", ViewGroup.class);
        target.lblEnterToParking = Utils.findRequiredViewAsType(source, R.id.view_rotation_start_auto_open_lblEnterToParking, "field 'lblEnterToParking'", TextView.class);
        target.lblNumberPlate = Utils.findRequiredViewAsType(source, R.id.view_rotation_start_auto_open_lblNumberPlate, "field 'lblNumberPlate'", TextView.class);
        target.lblBrandAndModel = Utils.findRequiredViewAsType(source, R.id.view_rotation_start_auto_open_lblBrandAndModel, "field 'lblBrandAndModel'", TextView.class);
        target.lblStartTime = Utils.findRequiredViewAsType(source, R.id.view_rotation_start_auto_open_lblStartTime, "field 'lblStartTime'", TextView.class);
        target.lblStartDate = Utils.findRequiredViewAsType(source, R.id.view_rotation_start_auto_open_lblStartDate, "field 'lblStartDate'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.view_rotation_start_auto_open_scrollView, "field 'scrollView'", ScrollView.class);
        target.viewFooterContainer = Utils.findRequiredViewAsType(source, R.id.view_rotation_start_auto_open_viewFooterContainer, "field 'viewFooterContainer'", LinearLayout.class);
        // The already-left-parking button is both a field and a click target, so it is found once
        // as a plain View, cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.view_rotation_start_auto_open_btnAlreadyLeftParking, "field 'btnAlreadyLeftParking' and method 'alreadyLeftParkingClickedListener'");
        target.btnAlreadyLeftParking = Utils.castView(view, R.id.view_rotation_start_auto_open_btnAlreadyLeftParking, "field 'btnAlreadyLeftParking'", Button.class);
        view2131299630 = view;
        // ButterKnife's DebouncingOnClickListener drops taps that come in quick succession, so a
        // double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.alreadyLeftParkingClickedListener();
            }
        });

        // The close and see-in-glovebox buttons have no fields, only click handlers, so they are
        // found but never cast.
        view = Utils.findRequiredView(source, R.id.view_rotation_start_auto_open_btnClose, "method 'closeClicked'");
        view2131299631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.view_rotation_start_auto_open_btnSeeInGlovebox, "method 'seeInGloveboxClicked'");
        view2131299632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seeInGloveboxClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RotationStartAutoOpenNotificationView target = this.target;
        // Clearing target first means a second unbind hits the null check and throws instead of
        // running again on cleared fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noAvailableContractInfoContainer = null;
        target.availableContractInfoContainer = null;
        target.lblEnterToParking = null;
        target.lblNumberPlate = null;
        target.lblBrandAndModel = null;
        target.lblStartTime = null;
        target.lblStartDate = null;
        target.scrollView = null;
        target.viewFooterContainer = null;
        target.btnAlreadyLeftParking = null;

        // Removing the listeners drops the anonymous classes' captured references to the target.
        view2131299630.setOnClickListener(null);
        view2131299630 = null;
        view2131299631.setOnClickListener(null);
        view2131299631 = null;
        view2131299632.setOnClickListener(null);
        view2131299632 = null;
    }
}
