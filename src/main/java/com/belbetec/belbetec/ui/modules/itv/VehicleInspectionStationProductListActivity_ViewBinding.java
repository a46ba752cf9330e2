/*
 * Connects the views and the confirm-button handler of the vehicle inspection station product list
 * activity to its layout, and disconnects them again. The one-argument constructor searches the
 * activity's window decor view. The two-argument constructor fills the activity's view fields and
 * installs a click listener that calls clickedConfirm. unbind may run only once; afterwards the
 * activity's fields are null and the button has no listener.
 */
package com.belbetec.belbetec.ui.modules.itv;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;

public class VehicleInspectionStationProductListActivity_ViewBinding implements Unbinder {
  private VehicleInspectionStationProductListActivity target;

  private View btnConfirm;

  public VehicleInspectionStationProductListActivity_ViewBinding(
      VehicleInspectionStationProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleInspectionStationProductListActivity_ViewBinding(
      final VehicleInspectionStationProductListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.viewBtnConfirm = Utils.findRequiredViewAsType(source, R.id.viewBtnConfirm, "field 'viewBtnConfirm'", FrameLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'clickedConfirm'");
    // The button is kept only here, not on the activity, so unbind can detach its listener.
    btnConfirm = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one double
    // tap does not run clickedConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleInspectionStationProductListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.viewBtnConfirm = null;
    target.rootView = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
