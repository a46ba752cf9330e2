/*
 * Connects the fields of ChargingPointDetailViewMini to views in its layout by id. It wires the up
 * arrow and book button to clickedExpand and clickedBook through debouncing click listeners. Every
 * lookup is required, so a missing id or a view of the wrong type fails during construction with a
 * message naming the field or method. The two clickable views are not fields of the target, so
 * this class keeps them for unbind. unbind nulls the fields, removes both listeners and refuses a
 * second call.
 */
package com.belbetec.belbetec.ui.modules.refuel.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ChargingPointDetailViewMini_ViewBinding implements Unbinder {
  private ChargingPointDetailViewMini target;

  /**
   * Held only so unbind can remove the listener; the target has no field for this view.
   */
  private View arrowUpView;

  private View bookView;

  public ChargingPointDetailViewMini_ViewBinding(ChargingPointDetailViewMini target) {
    this(target, target);
  }

  public ChargingPointDetailViewMini_ViewBinding(final ChargingPointDetailViewMini target,
      View source) {
    this.target = target;

    View view;
    target.lblName = Utils.findRequiredViewAsType(source, R.id.view_charging_point_detail_mini_lblName, "field 'lblName'", TextView.class);
    target.lblAddress = Utils.findRequiredViewAsType(source, R.id.view_charging_point_detail_mini_lblAddress, "field 'lblAddress'", TextView.class);
    target.viewPower = Utils.findRequiredViewAsType(source, R.id.view_charging_point_detail_mini_viewPower, "field 'viewPower'", ChargingPointPowerView.class);
    target.plugsSliderView = Utils.findRequiredViewAsType(source, R.id.view_charging_point_detail_mini_chargingPlugsSliderView, "field 'plugsSliderView'", ChargingPlugsSliderView.class);
    // viewDistance is kept as a plain View with no type cast, since the target only shows or hides
    // it.
    target.viewDistance = Utils.findRequiredView(source, R.id.view_charging_point_detail_mini_viewDistance, "field 'viewDistance'");
    target.lblDistance = Utils.findRequiredViewAsType(source, R.id.view_charging_point_detail_mini_lblDistance, "field 'lblDistance'", TextView.class);
    // The description mentions only the method because this view fills no field on the target.
    view = Utils.findRequiredView(source, R.id.view_charging_point_detail_miniArrowUp, "method 'clickedExpand'");
    arrowUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedExpand();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_charging_point_detail_mini_btnBook, "method 'clickedBook'");
    bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBook();
      }
    });
  }

  @Override
  public void unbind() {
    ChargingPointDetailViewMini target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblName = null;
    target.lblAddress = null;
    target.viewPower = null;
    target.plugsSliderView = null;
    target.viewDistance = null;
    target.lblDistance = null;

    arrowUpView.setOnClickListener(null);
    arrowUpView = null;
    bookView.setOnClickListener(null);
    bookView = null;
  }
}
