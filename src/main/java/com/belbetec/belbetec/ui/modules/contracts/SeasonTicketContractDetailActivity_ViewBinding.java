/*
 * Connects SeasonTicketContractDetailActivity to its layout. The constructor looks up every bound
 * field by its resource id inside the source view and stores it in the activity. It also attaches
 * debounced click listeners that call the activity's click methods. Each clickable view is also
 * kept in a field of its own, so that unbind can remove its listener later. unbind clears the
 * activity's fields and these listeners, and may be called only once.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.contracts.customview.ParkingTimetableCardView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ApertureMethodView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ExpandableTextView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingEntrancesView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.SmallImageGalleryView;

public class SeasonTicketContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been cleared.
   */
  private SeasonTicketContractDetailActivity target;

  /**
   * These seven fields hold only the views that got a click listener; some of them, such as the
   * parking detail and finish stay buttons, have no field in the activity.
   */
  private View seeParkingAccessView;

  private View btnCancelView;

  private View seeParkingDetailView;

  private View contactWithParkingView;

  private View parkingTimetableContainerView;

  private View finishStayView;

  private View changeVehicleView;

  /**
   * @param target Target activity for view binding.
   */
  public SeasonTicketContractDetailActivity_ViewBinding(
      SeasonTicketContractDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * @param target Target activity for view binding.
   * @param source View on which to find the views to bind.
   */
  public SeasonTicketContractDetailActivity_ViewBinding(SeasonTicketContractDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class; the quoted text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_scrollView, "field 'scrollView'", ScrollView.class);
    target.lblParkingName = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_lblParkingName, "field 'lblParkingName'", TextView.class);
    target.viewParkingEntrances = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_viewParkingEntrances, "field 'viewParkingEntrances'", ParkingEntrancesView.class);
    target.lblStartDateInFuture = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_lblStartDateInFuture, "field 'lblStartDateInFuture'", TextView.class);
    target.lblSeasonTicketName = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_lblSeasonTicketName, "field 'lblSeasonTicketName'", TextView.class);
    target.lblRenewOrFinishLabel = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_lblRenewOrFinishLabel, "field 'lblRenewOrFinishLabel'", TextView.class);
    target.lblRenewOrFinishDate = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_lblRenewOrFinishDate, "field 'lblRenewOrFinishDate'", TextView.class);
    target.lblSeasonTicketTimetable = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_lblSeasonTicketTimetable, "field 'lblSeasonTicketTimetable'", TextView.class);
    target.lblVehicle = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_lblVehicle, "field 'lblVehicle'", TextView.class);
    target.apertureMethodView = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_apertureMethodView, "field 'apertureMethodView'", ApertureMethodView.class);
    target.smallImageGalleryView = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_parkingImageGalleryView, "field 'smallImageGalleryView'", SmallImageGalleryView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_aboutParkingView, "field 'expandableTextView'", ExpandableTextView.class);
    target.lblPricePerMonth = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_lblPricePerMonth, "field 'lblPricePerMonth'", TextView.class);
    target.lblNextPaymentDate = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_lblNextPaymentDate, "field 'lblNextPaymentDate'", TextView.class);
    target.lblPromoPriceInfo = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_lblPromoPriceInfo, "field 'lblPromoPriceInfo'", TextView.class);
    // A view that is both a field and a click target is first found as a plain View, then cast for
    // the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.season_ticket_contract_detail_seeParkingAccessContainer, "field 'seeParkingAccessContainer' and method 'btnSeeParkingAccessClicked'");
    target.seeParkingAccessContainer = Utils.castView(view, R.id.season_ticket_contract_detail_seeParkingAccessContainer, "field 'seeParkingAccessContainer'", ViewGroup.class);
    seeParkingAccessView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap runs the
    // activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSeeParkingAccessClicked();
      }
    });
    target.parkingTimetableView = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_parkingTimetableView, "field 'parkingTimetableView'", ParkingTimetableCardView.class);
    view = Utils.findRequiredView(source, R.id.season_ticket_contract_detail_btnCancel, "field 'btnCancel' and method 'cancelSeasonTicketContractClicked'");
    target.btnCancel = Utils.castView(view, R.id.season_ticket_contract_detail_btnCancel, "field 'btnCancel'", ViewGroup.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSeasonTicketContractClicked();
      }
    });
    target.finishStayContainer = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_finishStayContainer, "field 'finishStayContainer'", ViewGroup.class);
    target.currentStayInfoContainer = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_currentStayInfoContainer, "field 'currentStayInfoContainer'", ViewGroup.class);
    target.lblCurrentStayStartDate = Utils.findRequiredViewAsType(source, R.id.season_ticket_contract_detail_lblCurrentStayStartDate, "field 'lblCurrentStayStartDate'", TextView.class);
    // Only the click method is bound here, so the view is kept solely in this class to clear its
    // listener later.
    view = Utils.findRequiredView(source, R.id.season_ticket_contract_detail_btnSeeParkingDetail, "method 'btnSeeParkingDetailClicked'");
    seeParkingDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSeeParkingDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.season_ticket_contract_detail_btnContactWithParking, "method 'btnContactWithParkingClicked'");
    contactWithParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnContactWithParkingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.season_ticket_contract_detail_parkingTimetableContainer, "method 'parkingTimetableContainerClicked'");
    parkingTimetableContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parkingTimetableContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.season_ticket_contract_detail_btnFinishStay, "method 'finishStayClicked'");
    finishStayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishStayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.season_ticket_contract_detail_btnChangeVehicle, "method 'changeVehicleClicked'");
    changeVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeVehicleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field into a local variable lets it be cleared at once, before the activity's
    // fields are reset.
    SeasonTicketContractDetailActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field that the constructor set in the activity is reset to null, so the activity
    // no longer holds these views through its own fields.
    target.rootView = null;
    target.toolbar = null;
    target.scrollView = null;
    target.lblParkingName = null;
    target.viewParkingEntrances = null;
    target.lblStartDateInFuture = null;
    target.lblSeasonTicketName = null;
    target.lblRenewOrFinishLabel = null;
    target.lblRenewOrFinishDate = null;
    target.lblSeasonTicketTimetable = null;
    target.lblVehicle = null;
    target.apertureMethodView = null;
    target.smallImageGalleryView = null;
    target.expandableTextView = null;
    target.lblPricePerMonth = null;
    target.lblNextPaymentDate = null;
    target.lblPromoPriceInfo = null;
    target.seeParkingAccessContainer = null;
    target.parkingTimetableView = null;
    target.btnCancel = null;
    target.finishStayContainer = null;
    target.currentStayInfoContainer = null;
    target.lblCurrentStayStartDate = null;

    // Removing each listener before dropping the reference means a later click on a view that is
    // still alive can no longer reach the activity.
    seeParkingAccessView.setOnClickListener(null);
    seeParkingAccessView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    seeParkingDetailView.setOnClickListener(null);
    seeParkingDetailView = null;
    contactWithParkingView.setOnClickListener(null);
    contactWithParkingView = null;
    parkingTimetableContainerView.setOnClickListener(null);
    parkingTimetableContainerView = null;
    finishStayView.setOnClickListener(null);
    finishStayView = null;
    changeVehicleView.setOnClickListener(null);
    changeVehicleView = null;
  }
}
