/*
 * Connects SeasonTicketContractMovementDetailActivity's view fields and two click handlers to
 * views found under a root view. It also undoes that connection. The constructor looks up each
 * view by id, checks its type and assigns it. It adds debouncing listeners to the send-receipt and
 * parking-info buttons. The button views are kept here so that unbind can detach their listeners.
 * unbind works once and throws on a later call.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;

public class SeasonTicketContractMovementDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. null means the bindings were already released.
   */
  private SeasonTicketContractMovementDetailActivity target;

  /**
   * Neither button has an activity field, so these references are the only way to remove their
   * listeners later.
   */
  private View btnSendReceiptView;
  private View btnInfoAboutParkingView;

  public SeasonTicketContractMovementDetailActivity_ViewBinding(
      SeasonTicketContractMovementDetailActivity target) {
    // Searches from the window's decor view. The activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SeasonTicketContractMovementDetailActivity_ViewBinding(
      final SeasonTicketContractMovementDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type. A
    // layout that lacks one of these ids fails here.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'txtMovementDate'", TextView.class);
    target.txtSeasonTicketContractMovementDesc = Utils.findRequiredViewAsType(source, R.id.txtSeasonTicketContractMovementDesc, "field 'txtSeasonTicketContractMovementDesc'", TextView.class);
    target.txtSeasonTicketContractMovementParkingName = Utils.findRequiredViewAsType(source, R.id.txtSeasonTicketContractMovementParkingName, "field 'txtSeasonTicketContractMovementParkingName'", TextView.class);
    target.txtSeasonTicketContractMovementName = Utils.findRequiredViewAsType(source, R.id.txtSeasonTicketContractMovementName, "field 'txtSeasonTicketContractMovementName'", TextView.class);
    target.txtSeasonTicketContractMovementStartDate = Utils.findRequiredViewAsType(source, R.id.txtSeasonTicketContractMovementStartDate, "field 'txtSeasonTicketContractMovementStartDate'", TextView.class);
    target.txtSeasonTicketContractMovementNumberPlate = Utils.findRequiredViewAsType(source, R.id.txtSeasonTicketContractMovementNumberPlate, "field 'txtSeasonTicketContractMovementNumberPlate'", TextView.class);
    target.txtSeasonTicketContractMovementBrandAndModel = Utils.findRequiredViewAsType(source, R.id.txtSeasonTicketContractMovementBrandAndModel, "field 'txtSeasonTicketContractMovementBrandAndModel'", TextView.class);
    target.viewWalletMovementAuthor = Utils.findRequiredViewAsType(source, R.id.viewWalletMovementAuthor, "field 'viewWalletMovementAuthor'", WalletMovementAuthorView.class);
    // The send-receipt button only gets a listener. The debouncing listener drops rapid repeat
    // taps, so sendReceiptClicked runs once per burst.
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'sendReceiptClicked'");
    btnSendReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReceiptClicked();
      }
    });
    // The parking-info button is bound the same way and routes to infoAboutParkingClicked.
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
    SeasonTicketContractMovementDetailActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to views of the old layout.
    target.rootView = null;
    target.toolbar = null;
    target.txtMovementAmount = null;
    target.txtMovementDate = null;
    target.txtSeasonTicketContractMovementDesc = null;
    target.txtSeasonTicketContractMovementParkingName = null;
    target.txtSeasonTicketContractMovementName = null;
    target.txtSeasonTicketContractMovementStartDate = null;
    target.txtSeasonTicketContractMovementNumberPlate = null;
    target.txtSeasonTicketContractMovementBrandAndModel = null;
    target.viewWalletMovementAuthor = null;

    // Listeners are removed so the button views no longer reach the activity through them.
    btnSendReceiptView.setOnClickListener(null);
    btnSendReceiptView = null;
    btnInfoAboutParkingView.setOnClickListener(null);
    btnInfoAboutParkingView = null;
  }
}
