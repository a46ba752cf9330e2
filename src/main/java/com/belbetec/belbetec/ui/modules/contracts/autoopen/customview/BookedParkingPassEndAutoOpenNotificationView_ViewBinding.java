/*
 * Connects BookedParkingPassEndAutoOpenNotificationView to its layout. The constructor finds each
 * required child by id, stores it in the view's package-private fields, and gives the close and OK
 * buttons debounced listeners that both call target.closeClicked(). The target and both button
 * views are kept so unbind can clear the fields and detach the listeners. The first unbind sets
 * target to null, so a second call throws IllegalStateException.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class BookedParkingPassEndAutoOpenNotificationView_ViewBinding implements Unbinder {
  private BookedParkingPassEndAutoOpenNotificationView target;

  /**
   * Holds the OK button so unbind can remove its click listener.
   */
  private View view2131299285;

  /**
   * Holds the close button so unbind can remove its click listener.
   */
  private View view2131299284;

  public BookedParkingPassEndAutoOpenNotificationView_ViewBinding(
      BookedParkingPassEndAutoOpenNotificationView target) {
    // Uses the target itself as the root to search. This fits a view that inflates its layout into
    // itself.
    this(target, target);
  }

  public BookedParkingPassEndAutoOpenNotificationView_ViewBinding(
      final BookedParkingPassEndAutoOpenNotificationView target, View source) {
    this.target = target;

    View view;
    // Each lookup needs the id to exist under source with the given type. The quoted text names
    // the field in the error raised when it does not.
    target.noAvailableContractInfoContainer = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_end_auto_open_noAvailableContractInfoContainer, "field 'noAvailableContractInfoContainer'", ViewGroup.class);
    target.availableContractInfoContainer = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_end_auto_open_availableContractInfoContainer, "field 'availableContractInfoContainer'", ViewGroup.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_end_auto_open_lblTitle, "field 'lblTitle'", TextView.class);
    target.lblNumberPlate = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_end_auto_open_lblNumberPlate, "field 'lblNumberPlate'", TextView.class);
    target.lblBrandAndModel = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_end_auto_open_lblBrandAndModel, "field 'lblBrandAndModel'", TextView.class);
    target.lblNumAvaiblePasses = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_end_auto_open_lblNumAvaiblePasses, "field 'lblNumAvaiblePasses'", TextView.class);
    target.lblNumTotalPasses = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_end_auto_open_lblNumTotalPasses, "field 'lblNumTotalPasses'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_booked_parking_pass_end_auto_open_btnClose, "method 'closeClicked'");
    view2131299284 = view;
    // The debouncing listener ignores a repeated click that arrives before it is re-enabled on the
    // main thread. A quick double tap on close, or on close then OK, therefore calls closeClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_booked_parking_pass_end_auto_open_btnOk, "method 'closeClicked'");
    view2131299285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookedParkingPassEndAutoOpenNotificationView target = this.target;
    // Setting target to null first turns a second unbind into an immediate exception instead of a
    // repeated clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAvailableContractInfoContainer = null;
    target.availableContractInfoContainer = null;
    target.lblTitle = null;
    target.lblNumberPlate = null;
    target.lblBrandAndModel = null;
    target.lblNumAvaiblePasses = null;
    target.lblNumTotalPasses = null;

    // Clearing the listeners removes the anonymous classes that hold target. After this the
    // buttons neither call into the view nor keep a reference to it.
    view2131299284.setOnClickListener(null);
    view2131299284 = null;
    view2131299285.setOnClickListener(null);
    view2131299285 = null;
  }
}
