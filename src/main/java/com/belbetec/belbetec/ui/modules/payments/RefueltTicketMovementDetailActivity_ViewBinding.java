/*
 * Connects a RefueltTicketMovementDetailActivity to its layout: the constructor fills the root,
 * toolbar and six text view fields by id, and routes the send-receipt button to
 * sendReceiptClicked. The button is kept only in this binding, since the activity has no field for
 * it, so unbind can remove its listener after clearing the activity's fields. unbind is
 * single-use; a second call throws IllegalStateException.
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

public class RefueltTicketMovementDetailActivity_ViewBinding implements Unbinder {
  private RefueltTicketMovementDetailActivity target;

  private View sendReceiptView;

  public RefueltTicketMovementDetailActivity_ViewBinding(RefueltTicketMovementDetailActivity target) {
    // The decor view is the root here, so every id below must be present once the content view is
    // set, or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public RefueltTicketMovementDetailActivity_ViewBinding(
      final RefueltTicketMovementDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'txtMovementDate'", TextView.class);
    // The date title is bound separately from the date so the view model can set it per movement.
    target.txtMovementDateTitle = Utils.findRequiredViewAsType(source, R.id.txtMovementDateTitle, "field 'txtMovementDateTitle'", TextView.class);
    target.txtPetrolStationName = Utils.findRequiredViewAsType(source, R.id.txtPetrolStationName, "field 'txtPetrolStationName'", TextView.class);
    target.txtMovementType = Utils.findRequiredViewAsType(source, R.id.txtMovementType, "field 'txtMovementType'", TextView.class);
    target.txtFuelType = Utils.findRequiredViewAsType(source, R.id.txtFuelType, "field 'txtFuelType'", TextView.class);
    // Only a handler is bound for this button, which is why the message names just the method.
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'sendReceiptClicked'");
    sendReceiptView = view;
    // The debouncing listener stops a fast double tap from calling sendReceiptClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReceiptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RefueltTicketMovementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first means a repeated unbind hits the guard instead of clearing
    // fields twice.
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtMovementAmount = null;
    target.txtMovementDate = null;
    target.txtMovementDateTitle = null;
    target.txtPetrolStationName = null;
    target.txtMovementType = null;
    target.txtFuelType = null;

    // The anonymous listener holds the activity, so it is cleared to stop the button keeping it
    // alive.
    sendReceiptView.setOnClickListener(null);
    sendReceiptView = null;
  }
}
