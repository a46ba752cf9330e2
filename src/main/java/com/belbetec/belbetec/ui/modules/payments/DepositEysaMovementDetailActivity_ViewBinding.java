/*
 * Ties DepositEysaMovementDetailActivity's annotated view fields and its send-receipt handler to
 * the views of its layout, and undoes this in unbind. Each view is looked up by id under source,
 * or under the window's decor view when only the activity is given. Utils throws if a required
 * view is missing or has the wrong type. unbind clears every reference and may run only once.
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

public class DepositEysaMovementDetailActivity_ViewBinding implements Unbinder {
  private DepositEysaMovementDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the send-receipt button.
   */
  private View view7f0901bc;

  public DepositEysaMovementDetailActivity_ViewBinding(DepositEysaMovementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepositEysaMovementDetailActivity_ViewBinding(final DepositEysaMovementDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'txtMovementDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'sendReceiptClicked'");
    view7f0901bc = view;
    // The debouncing listener filters rapid repeat taps, so one burst of clicks does not reach
    // sendReceiptClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReceiptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DepositEysaMovementDetailActivity target = this.target;
    // A second unbind finds target already null and fails fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtMovementAmount = null;
    target.txtMovementDate = null;

    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
  }
}
