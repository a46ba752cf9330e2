/*
 * Connects a RedeemCouponMovementDetailActivity to its layout: the constructor fills the root,
 * toolbar and four text view fields, and routes the send-receipt button to sendReceiptClicked.
 * Only that button is kept here, because it has no field in the activity and unbind still needs it
 * to remove the listener. unbind clears the activity's fields and may run only once.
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

public class RedeemCouponMovementDetailActivity_ViewBinding implements Unbinder {
  private RedeemCouponMovementDetailActivity target;

  private View sendReceiptView;

  public RedeemCouponMovementDetailActivity_ViewBinding(RedeemCouponMovementDetailActivity target) {
    // The one-argument form uses the decor view as its root, so the lookups need the content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public RedeemCouponMovementDetailActivity_ViewBinding(
      final RedeemCouponMovementDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'txtMovementDate'", TextView.class);
    target.txtRedeemCouponBussinesName = Utils.findRequiredViewAsType(source, R.id.txtRedeemCouponBussinesName, "field 'txtRedeemCouponBussinesName'", TextView.class);
    target.txtRedeemCouponCode = Utils.findRequiredViewAsType(source, R.id.txtRedeemCouponCode, "field 'txtRedeemCouponCode'", TextView.class);
    // No field is bound for this button, only its handler, so the description mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'sendReceiptClicked'");
    sendReceiptView = view;
    // The debouncing listener keeps quick repeated taps from sending the receipt request more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReceiptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RedeemCouponMovementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else is what makes a second unbind throw instead of
    // running twice.
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtMovementAmount = null;
    target.txtMovementDate = null;
    target.txtRedeemCouponBussinesName = null;
    target.txtRedeemCouponCode = null;

    // The listener captures the activity, so it is removed to let the activity be released.
    sendReceiptView.setOnClickListener(null);
    sendReceiptView = null;
  }
}
