/*
 * Connects a VehicleInspectionBookingCell to its views. The constructor finds each required view
 * under source, assigns it to the cell's fields and makes the main container call
 * onTitleButtonClicked through a debouncing listener. The container is kept here so that unbind,
 * which may run only once, can remove that listener after clearing the cell's fields.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class VehicleInspectionBookingCell_ViewBinding implements Unbinder {
  private VehicleInspectionBookingCell target;

  private View view2131297058;

  public VehicleInspectionBookingCell_ViewBinding(VehicleInspectionBookingCell target) {
    this(target, target);
  }

  public VehicleInspectionBookingCell_ViewBinding(final VehicleInspectionBookingCell target,
      View source) {
    this.target = target;

    View view;
    // The main container is both a field and the click target, so it is looked up once, cast to
    // ViewGroup and stored for unbind. If it is missing, the lookup throws an error that names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.cell_vehicle_inspection_booking_mainContainer, "field 'mainContainer' and method 'onTitleButtonClicked'");
    target.mainContainer = Utils.castView(view, R.id.cell_vehicle_inspection_booking_mainContainer, "field 'mainContainer'", ViewGroup.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleButtonClicked();
      }
    });
    // The remaining labels are plain field lookups, each of which throws if its view is missing or
    // is not a TextView.
    target.lblStationName = Utils.findRequiredViewAsType(source, R.id.cell_vehicle_inspection_booking_lblStationName, "field 'lblStationName'", TextView.class);
    target.lblBookingWithoutDate = Utils.findRequiredViewAsType(source, R.id.cell_vehicle_inspection_booking_lblBookingWithoutDate, "field 'lblBookingWithoutDate'", TextView.class);
    target.lblBookingDate = Utils.findRequiredViewAsType(source, R.id.cell_vehicle_inspection_booking_lblBookingDate, "field 'lblBookingDate'", TextView.class);
    target.lblVehicleNumberPlate = Utils.findRequiredViewAsType(source, R.id.cell_vehicle_inspection_booking_lblVehicleNumberPlate, "field 'lblVehicleNumberPlate'", TextView.class);
    target.lblVehicleBrandAndModel = Utils.findRequiredViewAsType(source, R.id.cell_vehicle_inspection_booking_lblVehicleBrandAndModel, "field 'lblVehicleBrandAndModel'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleInspectionBookingCell target = this.target;
    // A repeated call throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.lblStationName = null;
    target.lblBookingWithoutDate = null;
    target.lblBookingDate = null;
    target.lblVehicleNumberPlate = null;
    target.lblVehicleBrandAndModel = null;

    // Removing the listener stops the container from calling back into the cell after unbind.
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
  }
}
