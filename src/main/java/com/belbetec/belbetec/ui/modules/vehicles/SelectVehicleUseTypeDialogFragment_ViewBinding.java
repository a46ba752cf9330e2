/*
 * Connects SelectVehicleUseTypeDialogFragment's annotated fields and click handlers to views found
 * in a given source view, and undoes that in unbind. The constructor looks up each view by id,
 * failing with the quoted description when a required view is missing or has the wrong type. It
 * installs debouncing click listeners that call onClickBtnSelectVehicle and onClickBtnClose. The
 * two clicked views are kept in fields so unbind can remove their listeners.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SelectVehicleUseTypeDialogFragment_ViewBinding implements Unbinder {
  private SelectVehicleUseTypeDialogFragment target;

  private View btnConfirmView;

  private View btnCloseView;

  public SelectVehicleUseTypeDialogFragment_ViewBinding(
      final SelectVehicleUseTypeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_use_type_rootView, "field 'rootView'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_use_type_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The confirm button is both a bound field and a click source, so it is found once, cast to
    // Button and reused for its listener.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_select_vehicle_use_type_btnConfirm, "field 'btnConfirm' and method 'onClickBtnSelectVehicle'");
    target.btnConfirm = Utils.castView(view, R.id.dialog_fragment_select_vehicle_use_type_btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSelectVehicle();
      }
    });
    target.waitView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_use_type_recyclerView_wait, "field 'waitView'", ProgressBar.class);
    // The close button has no field on the fragment; only its listener is installed.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_select_vehicle_use_type_btnClose, "method 'onClickBtnClose'");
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
    SelectVehicleUseTypeDialogFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.recyclerView = null;
    target.btnConfirm = null;
    target.waitView = null;

    // Removing the listeners stops the views from holding the fragment through their click
    // callbacks.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
