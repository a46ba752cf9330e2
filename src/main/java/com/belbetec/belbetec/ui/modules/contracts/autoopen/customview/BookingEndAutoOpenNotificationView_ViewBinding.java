/*
 * Connects BookingEndAutoOpenNotificationView to its layout. The constructor finds the two
 * containers and eight labels by id and stores them in the view's fields. It gives the close and
 * OK buttons debounced listeners that both call target.closeClicked(). The target and the two
 * buttons are kept so unbind can clear the fields and detach the listeners. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class BookingEndAutoOpenNotificationView_ViewBinding implements Unbinder {
  private BookingEndAutoOpenNotificationView target;

  /**
   * Holds the OK button so unbind can remove its listener.
   */
  private View view2131299309;

  /**
   * Holds the close button so unbind can remove its listener.
   */
  private View view2131299308;

  public BookingEndAutoOpenNotificationView_ViewBinding(BookingEndAutoOpenNotificationView target) {
    // Searches for children inside the target itself, as for a view that inflates its layout into
    // itself.
    this(target, target);
  }

  public BookingEndAutoOpenNotificationView_ViewBinding(
      final BookingEndAutoOpenNotificationView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another type. All ten fields are therefore non-null once the constructor returns.
    target.noAvailableContractInfoContainer = Utils.findRequiredViewAsType(source, R.id.view_booking_end_auto_open_noAvailableContractInfoContainer, "field 'noAvailableContractInfoContainer'", ViewGroup.class);
    target.availableContractInfoContainer = Utils.findRequiredViewAsType(source, R.id.view_booking_end_auto_open_availableContractInfoContainer, "field 'availableContractInfoContainer'", ViewGroup.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.view_booking_end_auto_open_lblTitle, "field 'lblTitle'", TextView.class);
    target.lblExcessRotationAdvice = Utils.findRequiredViewAsType(source, R.id.view_booking_end_auto_open_lblExcessRotationAdvice, "field 'lblExcessRotationAdvice'", TextView.class);
    target.lblNumberPlate = Utils.findRequiredViewAsType(source, R.id.view_booking_end_auto_open_lblNumberPlate, "field 'lblNumberPlate'", TextView.class);
    target.lblBrandAndModel = Utils.findRequiredViewAsType(source, R.id.view_booking_end_auto_open_lblBrandAndModel, "field 'lblBrandAndModel'", TextView.class);
    target.lblStartTime = Utils.findRequiredViewAsType(source, R.id.view_booking_end_auto_open_lblStartTime, "field 'lblStartTime'", TextView.class);
    target.lblStartDate = Utils.findRequiredViewAsType(source, R.id.view_booking_end_auto_open_lblStartDate, "field 'lblStartDate'", TextView.class);
    target.lblEndTime = Utils.findRequiredViewAsType(source, R.id.view_booking_end_auto_open_lblEndTime, "field 'lblEndTime'", TextView.class);
    target.lblEndDate = Utils.findRequiredViewAsType(source, R.id.view_booking_end_auto_open_lblEndDate, "field 'lblEndDate'", TextView.class);
    // The close and OK buttons get separate listener objects but both call closeClicked. The two
    // buttons only differ in which stored field unbind clears.
    view = Utils.findRequiredView(source, R.id.view_booking_end_auto_open_btnClose, "method 'closeClicked'");
    view2131299308 = view;
    // Debounced, so a fast repeated tap on either button that arrives before clicks are re-enabled
    // on the main thread does not call the close listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_booking_end_auto_open_btnOk, "method 'closeClicked'");
    view2131299309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookingEndAutoOpenNotificationView target = this.target;
    // Because target is set to null just below, a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAvailableContractInfoContainer = null;
    target.availableContractInfoContainer = null;
    target.lblTitle = null;
    target.lblExcessRotationAdvice = null;
    target.lblNumberPlate = null;
    target.lblBrandAndModel = null;
    target.lblStartTime = null;
    target.lblStartDate = null;
    target.lblEndTime = null;
    target.lblEndDate = null;

    // Removing both listeners drops their references to target, so the buttons no longer reach the
    // view after unbinding.
    view2131299308.setOnClickListener(null);
    view2131299308 = null;
    view2131299309.setOnClickListener(null);
    view2131299309 = null;
  }
}
