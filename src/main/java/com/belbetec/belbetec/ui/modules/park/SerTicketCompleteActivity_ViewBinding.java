/*
 * Wires SerTicketCompleteActivity's annotated fields and click methods to its views. The
 * constructor looks up each required view by id under the source view, assigns it to the matching
 * field and attaches debounced click listeners to the banner and the accept button. The
 * constructor keeps those two views in fields so that unbind can detach the listeners later.
 * unbind nulls every field and listener, and it may run only once per instance.
 */
package com.belbetec.belbetec.ui.modules.park;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.park.customviews.TicketStartLaterCardView;

public class SerTicketCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SerTicketCompleteActivity target;

  /**
   * Banner view whose click listener calls clickedBanner; kept only so unbind can remove that
   * listener.
   */
  private View view7f090b8a;

  /**
   * Accept button view holding the btnAcceptClicked listener; kept only so unbind can remove it.
   */
  private View view7f09014e;

  public SerTicketCompleteActivity_ViewBinding(SerTicketCompleteActivity target) {
    // Defaults the search root to the window's decor view, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SerTicketCompleteActivity_ViewBinding(SerTicketCompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.txtTicketStartDate = Utils.findRequiredViewAsType(source, R.id.txtTicketStartDate, "field 'txtTicketStartDate'", TextView.class);
    target.txtTicketEndTime = Utils.findRequiredViewAsType(source, R.id.txtTicketEndTime, "field 'txtTicketEndTime'", TextView.class);
    target.txtAmountPaid = Utils.findRequiredViewAsType(source, R.id.txtAmountPaid, "field 'txtAmountPaid'", TextView.class);
    target.txtStartAndStopInfo = Utils.findRequiredViewAsType(source, R.id.txtStartAndStopInfo, "field 'txtStartAndStopInfo'", TextView.class);
    target.txtVehicleInfo = Utils.findRequiredViewAsType(source, R.id.txtVehicleInfo, "field 'txtVehicleInfo'", TextView.class);
    target.txtVehicleNumberPlate = Utils.findRequiredViewAsType(source, R.id.txtVehicleNumberPlate, "field 'txtVehicleNumberPlate'", TextView.class);
    target.txtParkAddress = Utils.findRequiredViewAsType(source, R.id.txtParkAddress, "field 'txtParkAddress'", TextView.class);
    target.txtParkZone = Utils.findRequiredViewAsType(source, R.id.txtParkZone, "field 'txtParkZone'", TextView.class);
    target.panelReturnedAmountMutua = Utils.findRequiredView(source, R.id.panelReturnedAmountMutua, "field 'panelReturnedAmountMutua'");
    target.lblReturnedAmountMutua = Utils.findRequiredViewAsType(source, R.id.lblReturnedAmountMutua, "field 'lblReturnedAmountMutua'", TextView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgStaticBanner, "field 'imgBanner'", ImageView.class);
    // A single lookup serves both the viewBanner field and its click binding, so the field and the
    // listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.viewBanner, "field 'viewBanner' and method 'clickedBanner'");
    target.viewBanner = Utils.castView(view, R.id.viewBanner, "field 'viewBanner'", FrameLayout.class);
    view7f090b8a = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not call the
    // presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBanner();
      }
    });
    target.ticketStartLaterCardView = Utils.findRequiredViewAsType(source, R.id.ticketStartLaterCardView, "field 'ticketStartLaterCardView'", TicketStartLaterCardView.class);
    // The accept button is bound only for its click and is assigned to no field of the activity.
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'btnAcceptClicked'");
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAcceptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SerTicketCompleteActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind sees null at once.
    this.target = null;

    target.txtTicketStartDate = null;
    target.txtTicketEndTime = null;
    target.txtAmountPaid = null;
    target.txtStartAndStopInfo = null;
    target.txtVehicleInfo = null;
    target.txtVehicleNumberPlate = null;
    target.txtParkAddress = null;
    target.txtParkZone = null;
    target.panelReturnedAmountMutua = null;
    target.lblReturnedAmountMutua = null;
    target.imgBanner = null;
    target.viewBanner = null;
    target.ticketStartLaterCardView = null;

    // Removing the listeners drops the anonymous listeners' references to target, so the views no
    // longer keep the activity reachable.
    view7f090b8a.setOnClickListener(null);
    view7f090b8a = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
  }
}
