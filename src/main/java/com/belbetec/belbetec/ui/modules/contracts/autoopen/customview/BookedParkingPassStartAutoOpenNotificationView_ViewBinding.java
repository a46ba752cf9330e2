/*
 * Connects BookedParkingPassStartAutoOpenNotificationView to its layout. The constructor finds
 * every required child by id, including the scroll view and footer container, and stores each in
 * the view's fields. The close button is wired to closeClicked and the glovebox button to
 * seeInGloveboxClicked, each through a debounced listener. The target and both buttons are kept so
 * unbind can clear everything once. A second unbind throws IllegalStateException.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class BookedParkingPassStartAutoOpenNotificationView_ViewBinding implements Unbinder {
  private BookedParkingPassStartAutoOpenNotificationView target;

  /**
   * Holds the close button so unbind can detach its listener.
   */
  private View view2131299294;

  /**
   * Holds the see-in-glovebox button so unbind can detach its listener.
   */
  private View view2131299295;

  public BookedParkingPassStartAutoOpenNotificationView_ViewBinding(
      BookedParkingPassStartAutoOpenNotificationView target) {
    // Searches for children inside the target itself.
    this(target, target);
  }

  public BookedParkingPassStartAutoOpenNotificationView_ViewBinding(
      final BookedParkingPassStartAutoOpenNotificationView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing or the view has a
    // different type.
    target.noAvailableContractInfoContainer = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_start_auto_open_noAvailableContractInfoContainer, "field 'noAvailableContractInfoContainer'", ViewGroup.class);
    target.availableContractInfoContainer = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_start_auto_open_availableContractInfoContainer, "field 'availableContractInfoContainer'", ViewGroup.class);
    target.lblEnterToParking = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_start_auto_open_lblEnterToParking, "field 'lblEnterToParking'", TextView.class);
    target.lblNumberPlate = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_start_auto_open_lblNumberPlate, "field 'lblNumberPlate'", TextView.class);
    target.lblBrandAndModel = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_start_auto_open_lblBrandAndModel, "field 'lblBrandAndModel'", TextView.class);
    target.lblNumAvaiblePasses = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_start_auto_open_lblNumAvaiblePasses, "field 'lblNumAvaiblePasses'", TextView.class);
    target.lblNumTotalPasses = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_start_auto_open_lblNumTotalPasses, "field 'lblNumTotalPasses'", TextView.class);
    // The scroll view and footer must be bound here, because initView passes them to the helper as
    // soon as binding returns.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_start_auto_open_scrollView, "field 'scrollView'", ScrollView.class);
    target.viewFooterContainer = Utils.findRequiredViewAsType(source, R.id.view_booked_parking_pass_start_auto_open_viewFooterContainer, "field 'viewFooterContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_booked_parking_pass_start_auto_open_btnClose, "method 'closeClicked'");
    view2131299294 = view;
    // Debounced, so a repeated tap that arrives before the main thread re-enables clicks does not
    // call closeClicked a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
    // This button calls seeInGloveboxClicked, not closeClicked, so the view's two listeners
    // receive separate events.
    view = Utils.findRequiredView(source, R.id.view_booked_parking_pass_start_auto_open_btnSeeInGlovebox, "method 'seeInGloveboxClicked'");
    view2131299295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeInGloveboxClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookedParkingPassStartAutoOpenNotificationView target = this.target;
    // target is cleared first, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAvailableContractInfoContainer = null;
    target.availableContractInfoContainer = null;
    target.lblEnterToParking = null;
    target.lblNumberPlate = null;
    target.lblBrandAndModel = null;
    target.lblNumAvaiblePasses = null;
    target.lblNumTotalPasses = null;
    target.scrollView = null;
    target.viewFooterContainer = null;

    // Detaching the listeners drops the anonymous classes that hold target, so the buttons can no
    // longer call into the unbound view.
    view2131299294.setOnClickListener(null);
    view2131299294 = null;
    view2131299295.setOnClickListener(null);
    view2131299295 = null;
  }
}
