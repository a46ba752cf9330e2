/*
 * Wires a ChargingPointBookingCell to its inflated layout. The constructor finds and casts the six
 * required children into the cell's fields, and attaches a debouncing click listener only to the
 * main container, which calls onTitleButtonClicked. unbind clears the target and each field,
 * removes that listener, and throws if called twice.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.refuel.customviews.ChargingPointPowerView;

public class ChargingPointBookingCell_ViewBinding implements Unbinder {
  private ChargingPointBookingCell target;

  /**
   * Kept only so unbind can remove the click listener from the main container.
   */
  private View mainContainerClickTarget;

  public ChargingPointBookingCell_ViewBinding(ChargingPointBookingCell target) {
    this(target, target);
  }

  public ChargingPointBookingCell_ViewBinding(final ChargingPointBookingCell target, View source) {
    this.target = target;

    View view;
    // The main container is both a field and a click source, so it is found once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.cell_charging_point_booking_mainContainer, "field 'mainContainer' and method 'onTitleButtonClicked'");
    target.mainContainer = Utils.castView(view, R.id.cell_charging_point_booking_mainContainer, "field 'mainContainer'", ViewGroup.class);
    mainContainerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleButtonClicked();
      }
    });
    target.txtChargingPointName = Utils.findRequiredViewAsType(source, R.id.cell_charging_point_booking_txtChargingPointName, "field 'txtChargingPointName'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.cell_charging_point_booking_txtSubtitle, "field 'txtSubtitle'", TextView.class);
    target.chargingPointPowerView = Utils.findRequiredViewAsType(source, R.id.cell_charging_point_booking_chargingPointPowerView, "field 'chargingPointPowerView'", ChargingPointPowerView.class);
    target.btnStatusContainer = Utils.findRequiredViewAsType(source, R.id.cell_charging_point_booking_btnStatusContainer, "field 'btnStatusContainer'", ViewGroup.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.cell_charging_point_booking_btnStatus, "field 'btnStatus'", Button.class);
  }

  @Override
  public void unbind() {
    ChargingPointBookingCell target = this.target;
    // A null target means unbind has already run, so the second call fails instead of
    // dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.txtChargingPointName = null;
    target.txtSubtitle = null;
    target.chargingPointPowerView = null;
    target.btnStatusContainer = null;
    target.btnStatus = null;

    // Removing the listener drops the anonymous listener's captured reference to the cell.
    mainContainerClickTarget.setOnClickListener(null);
    mainContainerClickTarget = null;
  }
}
