/*
 * Connects a BookingStartAutoOpenNotificationView to its inflated layout. ButterKnife.bind on the
 * view constructs this class, whose constructor looks up each annotated id under the source view,
 * checks its type and stores it in the view's fields, then attaches click listeners that call the
 * view's closeClicked and seeInGloveboxClicked. The two button views are kept in fields so unbind
 * can remove those listeners after clearing every bound field.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class BookingStartAutoOpenNotificationView_ViewBinding implements Unbinder {
  private BookingStartAutoOpenNotificationView target;

  /**
   * Holds the close button so unbind can detach its listener; the field below holds the
   * see-in-glovebox button the same way.
   */
  private View view2131299321;

  private View view2131299322;

  public BookingStartAutoOpenNotificationView_ViewBinding(
      BookingStartAutoOpenNotificationView target) {
    // Uses the target itself as the search root, because the custom view owns its inflated
    // children.
    this(target, target);
  }

  public BookingStartAutoOpenNotificationView_ViewBinding(
      final BookingStartAutoOpenNotificationView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field in its message, when the id is missing under
    // source or the view is not of the given class, so a layout lacking any of these ids fails at
    // bind time rather than later.
    target.noAvailableContractInfoContainer = Utils.findRequiredViewAsType(source, R.id.view_booking_start_auto_open_noAvailableContractInfoContainer, "field 'noAvailableContractInfoContainer'", ViewGroup.class);
    target.availableContractInfoContainer = Utils.findRequiredViewAsType(source, R.id.view_booking_start_auto_open_availableContractInfoContainer, "field 'availableContractInfoContainer'", ViewGroup.class);
    target.lblEnterToParking = Utils.findRequiredViewAsType(source, R.id.view_booking_start_auto_open_lblEnterToParking, "field 'lblEnterToParking'", TextView.class);
    target.lblNumberPlate = Utils.findRequiredViewAsType(source, R.id.view_booking_start_auto_open_lblNumberPlate, "field 'lblNumberPlate'", TextView.class);
    target.lblBrandAndModel = Utils.findRequiredViewAsType(source, R.id.view_booking_start_auto_open_lblBrandAndModel, "field 'lblBrandAndModel'", TextView.class);
    target.lblStartTime = Utils.findRequiredViewAsType(source, R.id.view_booking_start_auto_open_lblStartTime, "field 'lblStartTime'", TextView.class);
    target.lblStartDate = Utils.findRequiredViewAsType(source, R.id.view_booking_start_auto_open_lblStartDate, "field 'lblStartDate'", TextView.class);
    target.lblEndTime = Utils.findRequiredViewAsType(source, R.id.view_booking_start_auto_open_lblEndTime, "field 'lblEndTime'", TextView.class);
    target.lblEndDate = Utils.findRequiredViewAsType(source, R.id.view_booking_start_auto_open_lblEndDate, "field 'lblEndDate'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.view_booking_start_auto_open_scrollView, "field 'scrollView'", ScrollView.class);
    target.viewFooterContainer = Utils.findRequiredViewAsType(source, R.id.view_booking_start_auto_open_viewFooterContainer, "field 'viewFooterContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.view_booking_start_auto_open_btnClose, "method 'closeClicked'");
    view2131299321 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a quick
    // double tap calls closeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_booking_start_auto_open_btnSeeInGlovebox, "method 'seeInGloveboxClicked'");
    view2131299322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeInGloveboxClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookingStartAutoOpenNotificationView target = this.target;
    // The target is cleared before the fields, so a second unbind call hits this check and throws
    // instead of touching the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAvailableContractInfoContainer = null;
    target.availableContractInfoContainer = null;
    target.lblEnterToParking = null;
    target.lblNumberPlate = null;
    target.lblBrandAndModel = null;
    target.lblStartTime = null;
    target.lblStartDate = null;
    target.lblEndTime = null;
    target.lblEndDate = null;
    target.scrollView = null;
    target.viewFooterContainer = null;

    // Removing the listeners drops the buttons' path through the anonymous listeners back to the
    // target.
    view2131299321.setOnClickListener(null);
    view2131299321 = null;
    view2131299322.setOnClickListener(null);
    view2131299322 = null;
  }
}
