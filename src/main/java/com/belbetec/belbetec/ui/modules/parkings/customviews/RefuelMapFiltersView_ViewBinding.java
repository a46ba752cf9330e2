/*
 * Wires RefuelMapFiltersView to its layout. The three filter buttons are looked up, cast to
 * TextView and stored on the target, and each of them, along with the close button, gets a click
 * listener that calls the matching handler. The four views are also kept here so that unbind can
 * strip their listeners after clearing the target's fields. Every lookup is required, so a missing
 * id or a wrong view type fails during construction.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class RefuelMapFiltersView_ViewBinding implements Unbinder {
  private RefuelMapFiltersView target;

  /**
   * One field for each clickable view, held only so that unbind can remove its listener.
   */
  private View view7f090d17;

  private View view7f090d1a;

  private View view7f090d19;

  private View view7f090d18;

  @UiThread
  public RefuelMapFiltersView_ViewBinding(RefuelMapFiltersView target) {
    this(target, target);
  }

  @UiThread
  public RefuelMapFiltersView_ViewBinding(final RefuelMapFiltersView target, View source) {
    this.target = target;

    View view;
    // Each filter button is found once and used both for the field and for the click handler, so
    // the description string names both.
    view = Utils.findRequiredView(source, R.id.view_refuel_map_filters_btnAllTypes, "field 'btnAllTypes' and method 'allTypesClicked'");
    target.btnAllTypes = Utils.castView(view, R.id.view_refuel_map_filters_btnAllTypes, "field 'btnAllTypes'", TextView.class);
    view7f090d17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allTypesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_refuel_map_filters_btnGasStations, "field 'btnGasStations' and method 'petrolStationTypeClicked'");
    target.btnGasStations = Utils.castView(view, R.id.view_refuel_map_filters_btnGasStations, "field 'btnGasStations'", TextView.class);
    view7f090d1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.petrolStationTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_refuel_map_filters_btnElectricCharge, "field 'btnElectricCharge' and method 'electricChargeTypeClicked'");
    target.btnElectricCharge = Utils.castView(view, R.id.view_refuel_map_filters_btnElectricCharge, "field 'btnElectricCharge'", TextView.class);
    view7f090d19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.electricChargeTypeClicked();
      }
    });
    // The close button has a handler but no field on the target, so it is stored only here.
    view = Utils.findRequiredView(source, R.id.view_refuel_map_filters_btnClose, "method 'closeClicked'");
    view7f090d18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuelMapFiltersView target = this.target;
    // Calling unbind twice throws here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAllTypes = null;
    target.btnGasStations = null;
    target.btnElectricCharge = null;

    // Detaching each listener stops clicks on views that are still attached from reaching a target
    // whose fields are now null.
    view7f090d17.setOnClickListener(null);
    view7f090d17 = null;
    view7f090d1a.setOnClickListener(null);
    view7f090d1a = null;
    view7f090d19.setOnClickListener(null);
    view7f090d19 = null;
    view7f090d18.setOnClickListener(null);
    view7f090d18 = null;
  }
}
