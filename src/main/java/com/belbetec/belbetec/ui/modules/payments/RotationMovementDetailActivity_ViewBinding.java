/*
 * Connects RotationMovementDetailActivity's view fields and click handlers to the views found
 * under a root view. It also undoes that connection. The constructor looks up each view by id,
 * checks its type and writes it into the activity's field. It puts debouncing click listeners on
 * three buttons that call the matching activity methods. The button views are kept here so that
 * unbind can detach their listeners. unbind clears everything once and refuses a second call.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;

public class RotationMovementDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value therefore marks that the bindings are already cleared.
   */
  private RotationMovementDetailActivity target;

  /**
   * The button views are kept so their click listeners can be removed in unbind. The send-receipt
   * and parking-info buttons have no activity field to reach them through.
   */
  private View btnReadCrtmCardView;
  private View btnSendReceiptView;
  private View btnInfoAboutParkingView;

  public RotationMovementDetailActivity_ViewBinding(RotationMovementDetailActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found. This
    // only works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public RotationMovementDetailActivity_ViewBinding(final RotationMovementDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has a different type. A layout change that drops one of these ids therefore fails
    // at bind time, not later.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'txtMovementDate'", TextView.class);
    target.txtRotationMovementParkingName = Utils.findRequiredViewAsType(source, R.id.txtRotationMovementParkingName, "field 'txtRotationMovementParkingName'", TextView.class);
    target.txtRotationMovementRotationPeriod = Utils.findRequiredViewAsType(source, R.id.txtRotationMovementRotationPeriod, "field 'txtRotationMovementRotationPeriod'", TextView.class);
    target.txtRotationMovementDescription = Utils.findRequiredViewAsType(source, R.id.txtRotationMovementDescription, "field 'txtRotationMovementDescription'", TextView.class);
    target.txtRotationMovementNumberPlate = Utils.findRequiredViewAsType(source, R.id.txtRotationMovementNumberPlate, "field 'txtRotationMovementNumberPlate'", TextView.class);
    target.txtRotationMovementBrandAndModel = Utils.findRequiredViewAsType(source, R.id.txtRotationMovementBrandAndModel, "field 'txtRotationMovementBrandAndModel'", TextView.class);
    target.lnlAssociateSeasonTicket = Utils.findRequiredViewAsType(source, R.id.lnlAssociateSeasonTicket, "field 'lnlAssociateSeasonTicket'", ViewGroup.class);
    target.lnlAssociateBooking = Utils.findRequiredViewAsType(source, R.id.lnlAssociateBooking, "field 'lnlAssociateBooking'", ViewGroup.class);
    target.txtRotationMovementSeasonTicketName = Utils.findRequiredViewAsType(source, R.id.txtRotationMovementSeasonTicketName, "field 'txtRotationMovementSeasonTicketName'", TextView.class);
    target.txtRotationMovementBookingPeriod = Utils.findRequiredViewAsType(source, R.id.txtRotationMovementBookingPeriod, "field 'txtRotationMovementBookingPeriod'", TextView.class);
    target.viewWalletMovementAuthor = Utils.findRequiredViewAsType(source, R.id.viewWalletMovementAuthor, "field 'viewWalletMovementAuthor'", WalletMovementAuthorView.class);
    // This button is both a field and a click target. It is looked up once as a plain view, then
    // cast for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btnReadCrtmCard, "field 'btnReadCrtmCard' and method 'clickeReadCrtmCard'");
    target.btnReadCrtmCard = Utils.castView(view, R.id.btnReadCrtmCard, "field 'btnReadCrtmCard'", Button.class);
    btnReadCrtmCardView = view;
    // The debouncing listener swallows rapid repeat taps, so one burst of taps calls
    // clickeReadCrtmCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickeReadCrtmCard();
      }
    });
    // The send-receipt button has no activity field. It only gets a listener, which routes to
    // sendReceiptClicked.
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'sendReceiptClicked'");
    btnSendReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReceiptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInfoAboutParking, "method 'infoAboutParkingClicked'");
    btnInfoAboutParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoAboutParkingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RotationMovementDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the instance counts as unbound even while the steps below run.
    this.target = null;

    // Nulling the fields drops the activity's references to views of the old layout.
    target.rootView = null;
    target.toolbar = null;
    target.txtMovementAmount = null;
    target.txtMovementDate = null;
    target.txtRotationMovementParkingName = null;
    target.txtRotationMovementRotationPeriod = null;
    target.txtRotationMovementDescription = null;
    target.txtRotationMovementNumberPlate = null;
    target.txtRotationMovementBrandAndModel = null;
    target.lnlAssociateSeasonTicket = null;
    target.lnlAssociateBooking = null;
    target.txtRotationMovementSeasonTicketName = null;
    target.txtRotationMovementBookingPeriod = null;
    target.viewWalletMovementAuthor = null;
    target.btnReadCrtmCard = null;

    // Removing each listener stops the button views from keeping the activity alive through their
    // anonymous listeners.
    btnReadCrtmCardView.setOnClickListener(null);
    btnReadCrtmCardView = null;
    btnSendReceiptView.setOnClickListener(null);
    btnSendReceiptView = null;
    btnInfoAboutParkingView.setOnClickListener(null);
    btnInfoAboutParkingView = null;
  }
}
