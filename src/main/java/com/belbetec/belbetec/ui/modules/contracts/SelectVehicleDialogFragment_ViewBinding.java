/*
 * Connects the vehicle dialog's five view fields and two click handlers to views found under the
 * given root. Each lookup fails with a description if the view is absent or of the wrong type. The
 * select button is found once and serves as both field and click source, while the close button
 * only carries a listener. unbind nulls the fields, detaches both listeners, and throws if called
 * again.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SelectVehicleDialogFragment_ViewBinding implements Unbinder {
  private SelectVehicleDialogFragment target;

  private View view7f090535;

  private View view7f090536;

  public SelectVehicleDialogFragment_ViewBinding(final SelectVehicleDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_rootView, "field 'rootView'", ViewGroup.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup supplies both the field and the listener; castView then checks that the view
    // really is a Button.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_select_vehicle_btnSelectVehicle, "field 'btnSelectVehicle' and method 'onClickBtnSelectVehicle'");
    target.btnSelectVehicle = Utils.castView(view, R.id.dialog_fragment_select_vehicle_btnSelectVehicle, "field 'btnSelectVehicle'", Button.class);
    view7f090536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnSelectVehicle();
      }
    });
    target.waitView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_select_vehicle_recyclerView_wait, "field 'waitView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.dialog_fragment_select_vehicle_btnClose, "method 'onClickBtnClose'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnClose();
      }
    });
  }

  @Override
  public void unbind() {
    SelectVehicleDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.txtTitle = null;
    target.recyclerView = null;
    target.btnSelectVehicle = null;
    target.waitView = null;

    // Removing the listeners stops the views from keeping the unbound fragment reachable through
    // the click callbacks.
    view7f090536.setOnClickListener(null);
    view7f090536 = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
  }
}
