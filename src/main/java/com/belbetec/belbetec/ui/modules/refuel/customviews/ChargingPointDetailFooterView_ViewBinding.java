/*
 * Binds a ChargingPointDetailFooterView to its layout. The constructor finds each required view by
 * id, assigns it to the target's fields and attaches debouncing click listeners that call
 * clickedSetDates or clickedBook. It also keeps the three clickable views, so that unbind can
 * remove their listeners and clear every field. After unbind, the target no longer holds any view
 * references. unbind may succeed only once.
 */
package com.belbetec.belbetec.ui.modules.refuel.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ChargingPointDetailFooterView_ViewBinding implements Unbinder {

  private ChargingPointDetailFooterView target;

  /**
   * These hold the clickable views only so that unbind can remove their listeners; the book button
   * and the dates view have no field on the target.
   */
  private View view2131296501;
  private View view2131296503;
  private View view2131296502;

  public ChargingPointDetailFooterView_ViewBinding(ChargingPointDetailFooterView target) {
    // The one-argument form uses the target itself as the root to search, which fits a custom view
    // that inflated its layout into itself.
    this(target, target);
  }

  public ChargingPointDetailFooterView_ViewBinding(final ChargingPointDetailFooterView target, View view) {
    this.target = target;

    View view1;
    target.waitViewShimmer =
        Utils.findRequiredViewAsType(view, R.id.customview_charging_point_detail_footer_waitViewShimmer, "field 'waitViewShimmer'",
            ShimmerFrameLayout.class);
    // findRequiredView throws if the id is missing and names the field and method in the message,
    // so a layout that lacks the view fails at bind time, not later on a null.
    view1 = Utils.findRequiredView(view, R.id.customview_charging_point_detail_footer_btnSelectDates,
        "field 'btnSelectDates' and method 'clickedSetDates'");
    target.btnSelectDates =
        Utils.castView(view1, R.id.customview_charging_point_detail_footer_btnSelectDates, "field 'btnSelectDates'",
            Button.class);
    // The button is kept here as well as in the target field, because unbind needs it after that
    // field has been set to null.
    view2131296503 = view1;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after a click,
    // which guards against one quick double tap running the handler twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSetDates();
      }
    });
    target.lblDates =
        Utils.findRequiredViewAsType(view, R.id.customview_charging_point_detail_footer_lblDates, "field 'lblDates'", TextView.class);
    target.viewAvailabilty = Utils.findRequiredViewAsType(view, R.id.customview_charging_point_detail_footer_viewAvailabilty,
        "field 'viewAvailabilty'", RelativeLayout.class);
    target.viewContent =
        Utils.findRequiredViewAsType(view, R.id.customview_charging_point_detail_footer_viewContent, "field 'viewContent'",
            LinearLayout.class);
    view2131296501 = Utils.findRequiredView(view, R.id.customview_charging_point_detail_footer_btnBook, "method 'clickedBook'");
    view2131296501.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBook();
      }
    });
    view2131296502 = Utils.findRequiredView(view, R.id.customview_charging_point_detail_footer_viewDates, "method 'clickedSetDates'");
    view2131296502.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSetDates();
      }
    });
  }

  @Override
  public void unbind() {
    ChargingPointDetailFooterView target = this.target;
    // A second unbind throws, so each binding must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above reject any later call.
    this.target = null;

    target.waitViewShimmer = null;
    target.btnSelectDates = null;
    target.lblDates = null;
    target.viewAvailabilty = null;
    target.viewContent = null;

    // The anonymous listeners capture the target, so removing them keeps the views from holding
    // the target reachable after unbind.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
