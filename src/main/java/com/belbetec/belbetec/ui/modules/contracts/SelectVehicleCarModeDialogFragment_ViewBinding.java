/*
 * Connects the car-mode dialog's annotated fields and close handler to views found under the given
 * root. The constructor looks up each required view, failing with the field name if one is absent
 * or of the wrong type, and attaches a debounced listener that calls onClickBtnClose. unbind
 * reverses this, nulling the fields and detaching the listener, and may run only once.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SelectVehicleCarModeDialogFragment_ViewBinding implements Unbinder {
  private SelectVehicleCarModeDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f090537;

  public SelectVehicleCarModeDialogFragment_ViewBinding(final SelectVehicleCarModeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_car_mode_rootView, "field 'rootView'", ViewGroup.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_car_mode_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_car_mode_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.waitView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_car_mode_recyclerView_wait, "field 'waitView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.dialog_fragment_select_vehicle_car_mode_btnClose, "method 'onClickBtnClose'");
    view7f090537 = view;
    // The debouncing listener drops further clicks that arrive before the next frame, so a quick
    // double tap closes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnClose();
      }
    });
  }

  @Override
  public void unbind() {
    SelectVehicleCarModeDialogFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.txtTitle = null;
    target.recyclerView = null;
    target.waitView = null;

    view7f090537.setOnClickListener(null);
    view7f090537 = null;
  }
}
