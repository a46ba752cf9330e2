/*
 * Connects a BookingCell to the views of its inflated layout. The constructor finds each required
 * child by id, casts it to its field's type and stores it in the cell's package-visible fields. It
 * also attaches debouncing click listeners that call the cell's four click handlers. unbind undoes
 * all of this and throws IllegalStateException if called a second time.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.doorselector.DoorSelector;
import com.belbetec.belbetec.ui.components.customviews.livetime.LiveTimeView;
import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarForParkingView;

public class BookingCell_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what the repeat-unbind check tests.
   */
  private BookingCell target;

  /**
   * The four click-target fields keep each clicked view only so that unbind can later remove its
   * listener.
   */
  private View mainContainerClickTarget;

  private View btnExtendClickTarget;

  private View btnMoreClickTarget;

  private View btnOpenClickTarget;

  public BookingCell_ViewBinding(BookingCell target) {
    // Passes the cell as both target and search root, which matches the cell inflating its layout
    // into itself.
    this(target, target);
  }

  public BookingCell_ViewBinding(final BookingCell target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method involved, for the error that is raised if
    // the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.cell_booking_mainContainer, "field 'mainContainer' and method 'onTitleButtonClicked'");
    target.mainContainer = Utils.castView(view, R.id.cell_booking_mainContainer, "field 'mainContainer'", ViewGroup.class);
    mainContainerClickTarget = view;
    // The debouncing listener filters rapid repeated clicks before calling the cell's handler, so
    // a quick double tap on the cell body reports a single tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleButtonClicked();
      }
    });
    target.imgParkingIcon = Utils.findRequiredViewAsType(source, R.id.cell_booking_imgParkingIcon, "field 'imgParkingIcon'", ImageView.class);
    target.txtParkingName = Utils.findRequiredViewAsType(source, R.id.cell_booking_txtParkingName, "field 'txtParkingName'", TextView.class);
    target.txtBookingDates = Utils.findRequiredViewAsType(source, R.id.cell_booking_txtBookingDates, "field 'txtBookingDates'", TextView.class);
    target.apertureMethodForContractCellView = Utils.findRequiredViewAsType(source, R.id.cell_booking_apertureMethodForContractCellView, "field 'apertureMethodForContractCellView'", ApertureMethodForContractCellView.class);
    target.excededTimeContainer = Utils.findRequiredViewAsType(source, R.id.cell_booking_excededTimeContainer, "field 'excededTimeContainer'", ViewGroup.class);
    // The three transport service markers are looked up as plain View, with no cast, because their
    // fields in the cell are typed View.
    target.viewValetService = Utils.findRequiredView(source, R.id.cell_booking_viewValetService, "field 'viewValetService'");
    target.viewBusService = Utils.findRequiredView(source, R.id.cell_booking_viewBusService, "field 'viewBusService'");
    target.viewWalkingService = Utils.findRequiredView(source, R.id.cell_booking_viewWalkingService, "field 'viewWalkingService'");
    target.liveTimeView = Utils.findRequiredViewAsType(source, R.id.cell_booking_liveTimeView, "field 'liveTimeView'", LiveTimeView.class);
    target.openContainer = Utils.findRequiredViewAsType(source, R.id.cell_booking_openContainer, "field 'openContainer'", ViewGroup.class);
    target.doorSelector = Utils.findRequiredViewAsType(source, R.id.cell_booking_doorSelector, "field 'doorSelector'", DoorSelector.class);
    target.whereIsMyCarForParkingView = Utils.findRequiredViewAsType(source, R.id.cell_booking_whereIsMyCarForParkingView, "field 'whereIsMyCarForParkingView'", WhereIsMyCarForParkingView.class);
    view = Utils.findRequiredView(source, R.id.cell_booking_btnExtend, "field 'btnExtend' and method 'onExtendButtonClicked'");
    target.btnExtend = Utils.castView(view, R.id.cell_booking_btnExtend, "field 'btnExtend'", ViewGroup.class);
    btnExtendClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtendButtonClicked();
      }
    });
    // btnMore and btnOpen have no field in the cell, only a click method, so they are found and
    // wired without being stored on the target.
    view = Utils.findRequiredView(source, R.id.cell_booking_btnMore, "method 'onMoreButtonClicked'");
    btnMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_booking_btnOpen, "method 'onOpenButtonClicked'");
    btnOpenClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookingCell target = this.target;
    // Unbinding twice is rejected, because by then target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.imgParkingIcon = null;
    target.txtParkingName = null;
    target.txtBookingDates = null;
    target.apertureMethodForContractCellView = null;
    target.excededTimeContainer = null;
    target.viewValetService = null;
    target.viewBusService = null;
    target.viewWalkingService = null;
    target.liveTimeView = null;
    target.openContainer = null;
    target.doorSelector = null;
    target.whereIsMyCarForParkingView = null;
    target.btnExtend = null;

    // Removing the listeners stops the views from holding the cell through the anonymous
    // listeners, which capture target.
    mainContainerClickTarget.setOnClickListener(null);
    mainContainerClickTarget = null;
    btnExtendClickTarget.setOnClickListener(null);
    btnExtendClickTarget = null;
    btnMoreClickTarget.setOnClickListener(null);
    btnMoreClickTarget = null;
    btnOpenClickTarget.setOnClickListener(null);
    btnOpenClickTarget = null;
  }
}
