/*
 * Connects SelectVehicleFuelTypeDialogFragment to its layout. The constructor looks up each
 * required view in source, stores it in the fragment's fields, and installs click listeners that
 * call onClickBtnSelectVehicle and onClickBtnClose. unbind reverses all of this, so the fragment
 * and its views stop referring to each other.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.itv.customviews.VehicleFuelTypeSelectorView;

public class SelectVehicleFuelTypeDialogFragment_ViewBinding implements Unbinder {
  private SelectVehicleFuelTypeDialogFragment target;

  /**
   * Kept only so that unbind can remove the listener from the confirm button.
   */
  private View btnConfirmView;

  private View btnCloseView;

  public SelectVehicleFuelTypeDialogFragment_ViewBinding(
      final SelectVehicleFuelTypeDialogFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_fuel_type_rootView, "field 'rootView'", ViewGroup.class);
    target.vehicleFuelTypeSelectorView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_fuel_type_vehicleFuelTypeSelectorView, "field 'vehicleFuelTypeSelectorView'", VehicleFuelTypeSelectorView.class);
    View view;
    // One lookup serves both the btnConfirm field and its click method, and it throws if source
    // has no view with this id.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_select_vehicle_fuel_type_btnConfirm, "field 'btnConfirm' and method 'onClickBtnSelectVehicle'");
    target.btnConfirm = Utils.castView(view, R.id.dialog_fragment_select_vehicle_fuel_type_btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one it has just handled,
    // so a quick double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSelectVehicle();
      }
    });
    target.waitView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_fuel_type_recyclerView_wait, "field 'waitView'", ProgressBar.class);
    // The close button has no field of its own, so btnCloseView is the only reference used to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_select_vehicle_fuel_type_btnClose, "method 'onClickBtnClose'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnClose();
      }
    });
  }

  @Override
  public void unbind() {
    SelectVehicleFuelTypeDialogFragment target = this.target;
    // target is cleared first, so a second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.vehicleFuelTypeSelectorView = null;
    target.btnConfirm = null;
    target.waitView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
