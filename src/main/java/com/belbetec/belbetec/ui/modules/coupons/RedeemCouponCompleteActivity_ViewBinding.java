/*
 * Binds RedeemCouponCompleteActivity's check box and amount text fields and wires the accept and
 * close buttons to its click handlers. The buttons are kept only as views so that unbind can
 * remove their listeners. unbind also nulls the activity's fields and throws if it is called
 * twice.
 */
package com.belbetec.belbetec.ui.modules.coupons;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.animcheckbox.AnimCheckBox;

public class RedeemCouponCompleteActivity_ViewBinding implements Unbinder {
  private RedeemCouponCompleteActivity target;

  private View btnAcceptView;

  private View btnCloseView;

  public RedeemCouponCompleteActivity_ViewBinding(RedeemCouponCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedeemCouponCompleteActivity_ViewBinding(final RedeemCouponCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // The layout id animCheck maps to the field animCheckBox. Both views are required, and a
    // missing one throws.
    target.animCheckBox = Utils.findRequiredViewAsType(source, R.id.animCheck, "field 'animCheckBox'", AnimCheckBox.class);
    target.txtRechargeAmount = Utils.findRequiredViewAsType(source, R.id.txtRechargeAmount, "field 'txtRechargeAmount'", TextView.class);
    // No field receives this button; the lookup exists only to attach the click handler, which
    // debounces rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onAcceptClicked'");
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onCloseClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RedeemCouponCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animCheckBox = null;
    target.txtRechargeAmount = null;

    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
