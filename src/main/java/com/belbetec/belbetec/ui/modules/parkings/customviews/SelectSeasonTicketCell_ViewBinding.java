/*
 * Connects SelectSeasonTicketCell's ten annotated view fields and two click handlers. The
 * constructor resolves each child by id from the source view, assigns it to the cell and installs
 * debouncing listeners on the purchase button and the ticket area; unbind clears the fields and
 * listeners. The cell's constructor reaches this class through ButterKnife.bind(this) after
 * inflating its layout, so all these ids must exist in that layout.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SelectSeasonTicketCell_ViewBinding implements Unbinder {
    private SelectSeasonTicketCell target;

    private View view2131296997;
    private View view2131296996;

    /**
     * Target and source are the same view because the cell hosts its own inflated layout.
     */
    public SelectSeasonTicketCell_ViewBinding(SelectSeasonTicketCell target) {
        this(target, target);
    }

    public SelectSeasonTicketCell_ViewBinding(final SelectSeasonTicketCell target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class makes the lookup throw IllegalStateException
        // with the quoted description, so the layout and the field types must stay in step.
        target.lblName = Utils.findRequiredViewAsType(source, R.id.cell_select_season_ticket_lblName, "field 'lblName'", TextView.class);
        target.lblPricePerMonth = Utils.findRequiredViewAsType(source, R.id.cell_select_season_ticket_lblPricePerMonth, "field 'lblPricePerMonth'", TextView.class);
        target.lblTimeTable = Utils.findRequiredViewAsType(source, R.id.cell_select_season_ticket_lblTimeTable, "field 'lblTimeTable'", TextView.class);
        target.openTicketLayout = Utils.findRequiredViewAsType(source, R.id.cell_select_season_ticket_openTicketLayout, "field 'openTicketLayout'", ViewGroup.class);
        // viewNotifyPromo is declared as a plain View, so no cast check is needed and the untyped
        // lookup is used.
        target.viewNotifyPromo = Utils.findRequiredView(source, R.id.cell_select_season_ticket_viewNotifyPromo, "field 'viewNotifyPromo'");
        target.viewPriceNormal = Utils.findRequiredViewAsType(source, R.id.cell_season_ticket_viewPriceNormal, "field 'viewPriceNormal'", LinearLayout.class);
        target.lblPromoPricePerMonth = Utils.findRequiredViewAsType(source, R.id.cell_select_season_ticket_lblPromoPricePerMonth, "field 'lblPromoPricePerMonth'", TextView.class);
        target.lblPromoPricePerMonthOld = Utils.findRequiredViewAsType(source, R.id.cell_select_season_ticket_lblPromoPriceOldPerMonth, "field 'lblPromoPricePerMonthOld'", TextView.class);
        target.viewPricePromo = Utils.findRequiredViewAsType(source, R.id.cell_season_ticket_viewPricePromo, "field 'viewPricePromo'", LinearLayout.class);
        // This id lacks the prefix the others share but is still required; renaming it in the
        // layout breaks binding at construction.
        target.lblPromoConditions = Utils.findRequiredViewAsType(source, R.id.lblSeasonTicketPromoConditions, "field 'lblPromoConditions'", TextView.class);

        view = Utils.findRequiredView(source, R.id.cell_select_season_ticket_btnPurchaseSeasonTicket, "method 'clickedPurchaseSeasonTicket'");
        // Kept so that unbind can detach the listener.
        view2131296997 = view;
        // Taps that arrive before the debounce resets are dropped, so a rapid double tap reaches
        // clickedPurchaseSeasonTicket once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedPurchaseSeasonTicket();
            }
        });

        view = Utils.findRequiredView(source, R.id.cell_select_season_ticket_blueTicketLayout, "method 'clickedBlueTicketLayout'");
        view2131296996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedBlueTicketLayout();
            }
        });
    }

    @Override
    public void unbind() {
        SelectSeasonTicketCell target = this.target;
        // unbind runs only once per instance; the cleared target marks that it already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lblName = null;
        target.lblPricePerMonth = null;
        target.lblTimeTable = null;
        target.openTicketLayout = null;
        target.viewNotifyPromo = null;
        target.viewPriceNormal = null;
        target.lblPromoPricePerMonth = null;
        target.lblPromoPricePerMonthOld = null;
        target.viewPricePromo = null;
        target.lblPromoConditions = null;

        // Listeners are removed as well as fields, so the clicked views no longer reach the cell
        // through the anonymous listeners.
        view2131296997.setOnClickListener(null);
        view2131296997 = null;
        view2131296996.setOnClickListener(null);
        view2131296996 = null;
    }
}
