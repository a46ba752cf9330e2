/*
 * Connects WorkshopBookingDetailActivity's annotated fields and click methods to the views of its
 * layout, and can later undo that link. The constructor looks up each required id in a source view
 * and stores the typed view in the activity's field. For the cancel, pay and directions ids it
 * also installs a click listener that calls the matching activity method. It keeps its own
 * references to those three clickable views, so unbind can clear their listeners after nulling the
 * activity's fields. unbind may run only once.
 */
package com.belbetec.belbetec.ui.modules.workshops;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.workshops.customviews.DateAndPriceForWorkshopBookingView;
import com.belbetec.belbetec.ui.modules.workshops.customviews.VehicleForWorkshopBookingView;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkShopBookingDetailsFramedView;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkshopBookingCancelationInfoView;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkshopBookingPayInWorkshopView;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkshopProductInfoView;

public class WorkshopBookingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private WorkshopBookingDetailActivity target;

  /**
   * These references exist so unbind can remove the listeners. The directions button has no
   * activity field, so btnDirectionsView is its only reference here.
   */
  private View btnCancelBookingView;
  private View btnPayView;
  private View btnDirectionsView;

  public WorkshopBookingDetailActivity_ViewBinding(WorkshopBookingDetailActivity target) {
    // Given only the activity, views are searched in its window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkshopBookingDetailActivity_ViewBinding(final WorkshopBookingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field or method in that error message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.workshop_booking_detail_rootView, "field 'rootView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.workshop_booking_detail_scrollView, "field 'scrollView'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.workshop_booking_detail_toolbar, "field 'toolbar'", Toolbar.class);
    target.lblVehicleInspectionName = Utils.findRequiredViewAsType(source, R.id.workshop_booking_detail_lblWorkshopName, "field 'lblVehicleInspectionName'", TextView.class);
    target.lblVehicleInspectionAddress = Utils.findRequiredViewAsType(source, R.id.workshop_booking_detail_lblWorkshopAddress, "field 'lblVehicleInspectionAddress'", TextView.class);
    target.lblWorkshopBookingIdentifier = Utils.findRequiredViewAsType(source, R.id.workshop_booking_detail_lblWorkshopBookingIdentifier, "field 'lblWorkshopBookingIdentifier'", TextView.class);
    target.dateAndPriceForWorkshopBookingView = Utils.findRequiredViewAsType(source, R.id.workshop_booking_detail_dateAndPriceForWorkshopBookingView, "field 'dateAndPriceForWorkshopBookingView'", DateAndPriceForWorkshopBookingView.class);
    target.workshopProductInfoView = Utils.findRequiredViewAsType(source, R.id.workshop_booking_detail_workshopProductInfoView, "field 'workshopProductInfoView'", WorkshopProductInfoView.class);
    target.vehicleForWorkshopBookingView = Utils.findRequiredViewAsType(source, R.id.workshop_booking_detail_vehicleForWorkshopBookingView, "field 'vehicleForWorkshopBookingView'", VehicleForWorkshopBookingView.class);
    target.workshopBookingCancelationInfoView = Utils.findRequiredViewAsType(source, R.id.workshop_booking_detail_workshopBookingCancelationInfoView, "field 'workshopBookingCancelationInfoView'", WorkshopBookingCancelationInfoView.class);
    target.workshopBookingPayInWorkshopView = Utils.findRequiredViewAsType(source, R.id.workshop_booking_detail_workshopBookingPayInWorkshopView, "field 'workshopBookingPayInWorkshopView'", WorkshopBookingPayInWorkshopView.class);
    // The cancel view is found untyped first, so the same View can be cast for the field, stored
    // for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.workshop_booking_detail_btnCancelBooking, "field 'btnCancelBooking' and method 'clickedCancelBooking'");
    target.btnCancelBooking = Utils.castView(view, R.id.workshop_booking_detail_btnCancelBooking, "field 'btnCancelBooking'", ViewGroup.class);
    btnCancelBookingView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the next
    // main-thread pass. A fast double tap therefore results in a single clickedCancelBooking call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedCancelBooking();
      }
    });
    target.workShopBookingDetailsFramedView = Utils.findRequiredViewAsType(source, R.id.workshop_booking_detail_workshopBookingDetailsContainerView, "field 'workShopBookingDetailsFramedView'", WorkShopBookingDetailsFramedView.class);
    view = Utils.findRequiredView(source, R.id.workshop_booking_detail_btnPay, "field 'btnPay' and method 'clickedPay'");
    target.btnPay = Utils.castView(view, R.id.workshop_booking_detail_btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedPay();
      }
    });
    // Directions only needs a click handler, so the view is looked up without a cast and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.workshop_booking_detail_btnDirections, "method 'clickedDirections'");
    btnDirectionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedDirections();
      }
    });
  }

  @Override
  public void unbind() {
    WorkshopBookingDetailActivity target = this.target;
    // A second unbind fails with an exception instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references. The listeners are cleared
    // afterwards through the views kept in this object, because the activity's fields no longer
    // point to them.
    target.rootView = null;
    target.scrollView = null;
    target.toolbar = null;
    target.lblVehicleInspectionName = null;
    target.lblVehicleInspectionAddress = null;
    target.lblWorkshopBookingIdentifier = null;
    target.dateAndPriceForWorkshopBookingView = null;
    target.workshopProductInfoView = null;
    target.vehicleForWorkshopBookingView = null;
    target.workshopBookingCancelationInfoView = null;
    target.workshopBookingPayInWorkshopView = null;
    target.btnCancelBooking = null;
    target.workShopBookingDetailsFramedView = null;
    target.btnPay = null;

    btnCancelBookingView.setOnClickListener(null);
    btnCancelBookingView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnDirectionsView.setOnClickListener(null);
    btnDirectionsView = null;
  }
}
