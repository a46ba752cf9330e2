/*
 * Binds the icon and text fields of ChargingPointOpeningStatusView to views in its layout. It also
 * attaches a debouncing click listener to the root view that calls viewClicked. Lookups are
 * required, so a missing or wrongly typed view fails during binding. unbind clears both fields and
 * the listener, and it throws if called a second time.
 */
package com.belbetec.belbetec.ui.modules.refuel.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ChargingPointOpeningStatusView_ViewBinding implements Unbinder {
  private ChargingPointOpeningStatusView target;

  /**
   * Kept only so unbind can detach the listener; the target holds no field for this view.
   */
  private View rootView;

  public ChargingPointOpeningStatusView_ViewBinding(ChargingPointOpeningStatusView target) {
    this(target, target);
  }

  public ChargingPointOpeningStatusView_ViewBinding(final ChargingPointOpeningStatusView target,
      View source) {
    this.target = target;

    View view;
    target.imgOpeningStatusIcon = Utils.findRequiredViewAsType(source, R.id.view_charging_point_opening_status_imgOpeningStatusIcon, "field 'imgOpeningStatusIcon'", ImageView.class);
    target.txtOpeningStatus = Utils.findRequiredViewAsType(source, R.id.view_charging_point_opening_status_txtOpeningStatus, "field 'txtOpeningStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_charging_point_opening_status_rootView, "method 'viewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChargingPointOpeningStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOpeningStatusIcon = null;
    target.txtOpeningStatus = null;

    // Detaching drops the anonymous listener, which holds a reference to the target.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
