/*
 * Connects RechargeMovementDetailActivity to its layout. The constructor fills the activity's view
 * fields by id and routes send-receipt clicks to sendReceiptClicked. unbind clears those fields
 * and the listener, and a second call throws.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class RechargeMovementDetailActivity_ViewBinding implements Unbinder {
  private RechargeMovementDetailActivity target;

  private View btnSendReceiptView;

  public RechargeMovementDetailActivity_ViewBinding(RechargeMovementDetailActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeMovementDetailActivity_ViewBinding(
      final RechargeMovementDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws with the field name instead of leaving a null
    // field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'txtMovementDate'", TextView.class);
    target.txtRechargeMovementTitle = Utils.findRequiredViewAsType(source, R.id.txtRechargeMovementTitle, "field 'txtRechargeMovementTitle'", TextView.class);
    target.txtRechargeMovementCardNumber = Utils.findRequiredViewAsType(source, R.id.txtRechargeMovementCardNumber, "field 'txtRechargeMovementCardNumber'", TextView.class);
    target.imgRechargeMovementCard = Utils.findRequiredViewAsType(source, R.id.imgRechargeMovementCard, "field 'imgRechargeMovementCard'", ImageView.class);
    // Send-receipt is the only click hooked here; this layout binds no refund button.
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'sendReceiptClicked'");
    btnSendReceiptView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReceiptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeMovementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind sees null and throws.
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtMovementAmount = null;
    target.txtMovementDate = null;
    target.txtRechargeMovementTitle = null;
    target.txtRechargeMovementCardNumber = null;
    target.imgRechargeMovementCard = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    btnSendReceiptView.setOnClickListener(null);
    btnSendReceiptView = null;
  }
}
