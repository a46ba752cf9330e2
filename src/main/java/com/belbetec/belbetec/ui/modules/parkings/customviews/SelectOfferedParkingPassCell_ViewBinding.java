/*
 * Wires SelectOfferedParkingPassCell's annotated fields and click handlers. The constructor looks
 * up each required child by id in the source view, casts it and assigns it to the cell, then
 * attaches debouncing listeners that call the cell's click methods; unbind reverses all of it.
 * ButterKnife.bind(this) in the cell's constructor creates this object, so every lookup runs after
 * the layout is inflated.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SelectOfferedParkingPassCell_ViewBinding implements Unbinder {
    private SelectOfferedParkingPassCell target;

    private View view2131296981;
    private View view2131296980;

    /**
     * Used when the cell is its own view root, so the children are searched within the cell
     * itself.
     */
    public SelectOfferedParkingPassCell_ViewBinding(SelectOfferedParkingPassCell target) {
        this(target, target);
    }

    public SelectOfferedParkingPassCell_ViewBinding(final SelectOfferedParkingPassCell target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field if the id is missing or
        // the view has another type, so a layout change shows up at construction.
        target.lblName = Utils.findRequiredViewAsType(source, R.id.cell_select_offered_parking_pass_lblName, "field 'lblName'", TextView.class);
        target.lblDescription = Utils.findRequiredViewAsType(source, R.id.cell_select_offered_parking_pass_lblDescription, "field 'lblDescription'", TextView.class);
        target.lblPrice = Utils.findRequiredViewAsType(source, R.id.cell_select_offered_parking_pass_lblPrice, "field 'lblPrice'", TextView.class);
        target.openTicketLayout = Utils.findRequiredViewAsType(source, R.id.cell_select_offered_parking_pass_openTicketLayout, "field 'openTicketLayout'", ViewGroup.class);

        view = Utils.findRequiredView(source, R.id.cell_select_offered_parking_pass_btnPurchaseOfferedParkingPass, "method 'clickedPurchaseOfferedParkingPass'");
        // The clicked view is kept so that unbind can remove its listener.
        view2131296981 = view;
        // DebouncingOnClickListener drops further clicks that arrive before its reset runs, so a
        // quick double tap on purchase reaches clickedPurchaseOfferedParkingPass once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedPurchaseOfferedParkingPass();
            }
        });

        view = Utils.findRequiredView(source, R.id.cell_select_offered_parking_pass_blueTicketLayout, "method 'clickedBlueTicketLayout'");
        view2131296980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedBlueTicketLayout();
            }
        });
    }

    @Override
    public void unbind() {
        SelectOfferedParkingPassCell target = this.target;
        // unbind may run only once. The null target marks that it already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lblName = null;
        target.lblDescription = null;
        target.lblPrice = null;
        target.openTicketLayout = null;

        view2131296981.setOnClickListener(null);
        view2131296981 = null;
        view2131296980.setOnClickListener(null);
        view2131296980 = null;
    }
}
