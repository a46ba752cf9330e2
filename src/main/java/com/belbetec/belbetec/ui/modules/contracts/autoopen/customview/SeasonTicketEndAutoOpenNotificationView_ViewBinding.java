/*
 * Wires the six fields of SeasonTicketEndAutoOpenNotificationView to views in its layout, connects
 * both of its buttons to its closeClicked method, and reverses this in unbind. The constructor
 * finds each required view under the source view and attaches debouncing click listeners. unbind
 * then nulls the fields, detaches the listeners and throws if it is called a second time.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SeasonTicketEndAutoOpenNotificationView_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, which marks this binding as used up.
     */
    private SeasonTicketEndAutoOpenNotificationView target;

    /**
     * The close and see-in-glovebox buttons are kept only so their listeners can be removed during
     * unbind.
     */
    private View view2131299642;

    private View view2131299643;

    /**
     * Passes the target as its own search root.
     */
    public SeasonTicketEndAutoOpenNotificationView_ViewBinding(SeasonTicketEndAutoOpenNotificationView target) {
        this(target, target);
    }

    public SeasonTicketEndAutoOpenNotificationView_ViewBinding(final SeasonTicketEndAutoOpenNotificationView target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view class makes findRequiredViewAsType throw, naming the field
        // from the quoted text.
        target.viewNoAvailableContractInfo = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_ticket_end_auto_open_noAvailableContractInfoContainer, "field 'viewNoAvailableContractInfo'", LinearLayout.class);
        target.lblNumberPlate = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_end_auto_open_lblNumberPlate, "field 'lblNumberPlate'", TextView.class);
        target.lblBrandAndModel = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_end_auto_open_lblBrandAndModel, "field 'lblBrandAndModel'", TextView.class);
        target.viewAvailableContractInfo = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_end_auto_open_availableContractInfoContainer, "field 'viewAvailableContractInfo'", LinearLayout.class);
        target.lblSeasonTicketName = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_end_auto_open_lblSeasonTicketName, "field 'lblSeasonTicketName'", TextView.class);
        target.lblExitForPark = Utils.findRequiredViewAsType(source, R.id.view_season_ticket_end_auto_open_lblExitForPark, "field 'lblExitForPark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_season_ticket_end_auto_open_btnClose, "method 'closeClicked'");
        view2131299642 = view;
        // The debouncing listener keeps rapid repeat taps from calling closeClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeClicked();
            }
        });

        // The see-in-glovebox button also calls closeClicked, matching the two-id @OnClick on the
        // target, so both taps reach the same close listener.
        view = Utils.findRequiredView(source, R.id.view_season_ticket_end_auto_open_btnSeeInGlovebox, "method 'closeClicked'");
        view2131299643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeClicked();
            }
        });
    }

    /**
     * Must run at most once: target is cleared first, so a second call throws
     * IllegalStateException before touching any view.
     */
    @Override
    public void unbind() {
        SeasonTicketEndAutoOpenNotificationView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewNoAvailableContractInfo = null;
        target.lblNumberPlate = null;
        target.lblBrandAndModel = null;
        target.viewAvailableContractInfo = null;
        target.lblSeasonTicketName = null;
        target.lblExitForPark = null;

        // Detaching the listeners removes the anonymous classes' captured reference to the target.
        view2131299642.setOnClickListener(null);
        view2131299642 = null;
        view2131299643.setOnClickListener(null);
        view2131299643 = null;
    }
}
