/*
 * Connects NewTicketAmountInfoView's fields to child views looked up by id in a source view, and
 * routes clicks on the card to viewClicked; unbind reverses both. Every lookup is a required one.
 * A missing id or a view of the wrong type throws an exception whose message names the affected
 * field, so a layout change surfaces at bind time and not later as a null field.
 */
package com.belbetec.belbetec.ui.modules.unpark.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class NewTicketAmountInfoView_ViewBinding implements Unbinder {
    private NewTicketAmountInfoView target;

    /**
     * Kept separately so unbind can still detach the click listener after the target's fields have
     * been cleared.
     */
    private View viewCardView;

    /**
     * The single-argument form uses the view itself as the root for all id lookups.
     */
    public NewTicketAmountInfoView_ViewBinding(NewTicketAmountInfoView target) {
        this(target, target);
    }

    public NewTicketAmountInfoView_ViewBinding(final NewTicketAmountInfoView target,
            View source) {
        this.target = target;

        View view;
        target.lblTotalAmount = Utils.findRequiredViewAsType(source, R.id.customview_new_ticket_amount_info_lblTotalAmount, "field 'lblTotalAmount'", TextView.class);
        target.imgMoreInfo = Utils.findRequiredViewAsType(source, R.id.customview_new_ticket_amount_info_imgMoreInfo, "field 'imgMoreInfo'", ImageView.class);
        target.lblFareAmount = Utils.findRequiredViewAsType(source, R.id.customview_new_ticket_amount_info_lblFareAmount, "field 'lblFareAmount'", TextView.class);
        target.lblCommisionAmount = Utils.findRequiredViewAsType(source, R.id.customview_new_ticket_amount_info_lblCommisionAmount, "field 'lblCommisionAmount'", TextView.class);
        target.viewCommisionInfo = Utils.findRequiredViewAsType(source, R.id.customview_new_ticket_amount_info_viewCommisionInfo, "field 'viewCommisionInfo'", LinearLayout.class);
        // One lookup serves both the viewCard field and the click method, which is why the error
        // description names both.
        view = Utils.findRequiredView(source, R.id.customview_new_ticket_amount_info_cardView, "field 'viewCard' and method 'viewClicked'");
        target.viewCard = view;
        viewCardView = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a rapid double tap cannot toggle the card twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NewTicketAmountInfoView target = this.target;
        // A second unbind fails immediately instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblTotalAmount = null;
        target.imgMoreInfo = null;
        target.lblFareAmount = null;
        target.lblCommisionAmount = null;
        target.viewCommisionInfo = null;
        target.viewCard = null;

        // Removing the listener drops its reference to the target, so the card no longer calls
        // back into a released view.
        viewCardView.setOnClickListener(null);
        viewCardView = null;
    }
}
