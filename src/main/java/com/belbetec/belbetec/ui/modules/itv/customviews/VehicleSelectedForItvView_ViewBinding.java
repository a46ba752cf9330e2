/*
 * Links VehicleSelectedForItvView's fields and edit handler to views looked up by id under source,
 * and undoes this in unbind. The one-argument constructor uses the target itself as the source,
 * which matches the view inflating its layout into itself. Each required lookup throws if the id
 * is absent or the view has the wrong type. unbind nulls the six bound fields and detaches the
 * edit button's listener. It may run only once.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class VehicleSelectedForItvView_ViewBinding implements Unbinder {
  private VehicleSelectedForItvView target;

  /**
   * Keeps the edit button so unbind can remove its listener; the view class itself has no field
   * for this button.
   */
  private View view7f090d81;

  @UiThread
  public VehicleSelectedForItvView_ViewBinding(VehicleSelectedForItvView target) {
    this(target, target);
  }

  @UiThread
  public VehicleSelectedForItvView_ViewBinding(final VehicleSelectedForItvView target, View source) {
    this.target = target;

    View view;
    target.lblVehicleInfo = Utils.findRequiredViewAsType(source, R.id.view_vehicle_selected_for_itv_lblVehicleInfo, "field 'lblVehicleInfo'", TextView.class);
    target.lblNumberPlate = Utils.findRequiredViewAsType(source, R.id.view_vehicle_selected_for_itv_lblNumberPlate, "field 'lblNumberPlate'", TextView.class);
    target.lblBodyAndFuelType = Utils.findRequiredViewAsType(source, R.id.view_vehicle_selected_for_itv_lblBodyAndFuelType, "field 'lblBodyAndFuelType'", TextView.class);
    target.viewEnvironmentalLabelInfo = Utils.findRequiredView(source, R.id.view_vehicle_selected_for_itv_viewEnvironmentalLabelInfo, "field 'viewEnvironmentalLabelInfo'");
    target.viewEnrironmentalLabelIcon = Utils.findRequiredView(source, R.id.view_vehicle_selected_for_itv_viewEnvironmentalLabelIcon, "field 'viewEnrironmentalLabelIcon'");
    target.lblEnrironmentalLabelName = Utils.findRequiredViewAsType(source, R.id.view_vehicle_selected_for_itv_lblEnvironmentaLabelName, "field 'lblEnrironmentalLabelName'", TextView.class);
    // One lookup finds the button only for its click handler, so it is not assigned to any field
    // on the target.
    view = Utils.findRequiredView(source, R.id.view_vehicle_selected_for_itv_btnEditVehicle, "method 'editVehicleClicked'");
    view7f090d81 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls editVehicleClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVehicleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleSelectedForItvView target = this.target;
    // A null target means unbind has already run; a second call fails fast instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblVehicleInfo = null;
    target.lblNumberPlate = null;
    target.lblBodyAndFuelType = null;
    target.viewEnvironmentalLabelInfo = null;
    target.viewEnrironmentalLabelIcon = null;
    target.lblEnrironmentalLabelName = null;

    // Removing the listener drops the anonymous class's reference to the target view along with
    // it.
    view7f090d81.setOnClickListener(null);
    view7f090d81 = null;
  }
}
