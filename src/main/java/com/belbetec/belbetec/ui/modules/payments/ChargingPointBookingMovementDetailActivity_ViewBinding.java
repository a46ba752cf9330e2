/*
 * Connects ChargingPointBookingMovementDetailActivity's annotated fields to its layout's views,
 * routes taps on the send-receipt button to clickedSendReceipt, and clears both in unbind. Each
 * field lookup throws if its id is missing or points to a view of the wrong type, so the layout
 * must contain every bound view.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;

public class ChargingPointBookingMovementDetailActivity_ViewBinding implements Unbinder {
  private ChargingPointBookingMovementDetailActivity target;

  private View view2131296700;

  public ChargingPointBookingMovementDetailActivity_ViewBinding(
      ChargingPointBookingMovementDetailActivity target) {
    // Searches from the window's decor view, so the lookup covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ChargingPointBookingMovementDetailActivity_ViewBinding(
      final ChargingPointBookingMovementDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lblChargingPointName = Utils.findRequiredViewAsType(source, R.id.lblChargingPointName, "field 'lblChargingPointName'", TextView.class);
    // The amount and date fields are found under the txtMovement ids; the quoted text gives the
    // field name that appears in the error if the lookup fails.
    target.lblMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'lblMovementAmount'", TextView.class);
    target.lblMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'lblMovementDate'", TextView.class);
    target.lblPower = Utils.findRequiredViewAsType(source, R.id.lblPower, "field 'lblPower'", TextView.class);
    target.viewWalletMovementAuthor = Utils.findRequiredViewAsType(source, R.id.viewWalletMovementAuthor, "field 'viewWalletMovementAuthor'", WalletMovementAuthorView.class);
    target.lblTypeMovement = Utils.findRequiredViewAsType(source, R.id.lblTypeMovement, "field 'lblTypeMovement'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'clickedSendReceipt'");
    view2131296700 = view;
    // A debouncing listener, so a fast double tap calls clickedSendReceipt once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSendReceipt();
      }
    });
  }

  @Override
  public void unbind() {
    ChargingPointBookingMovementDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lblChargingPointName = null;
    target.lblMovementAmount = null;
    target.lblMovementDate = null;
    target.lblPower = null;
    target.viewWalletMovementAuthor = null;
    target.lblTypeMovement = null;
    target.rootView = null;

    // Removing the listener stops the button from holding a reference to the activity through it.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
  }
}
