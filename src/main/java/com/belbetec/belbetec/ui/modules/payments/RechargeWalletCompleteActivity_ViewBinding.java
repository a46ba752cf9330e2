/*
 * Connects a RechargeWalletCompleteActivity to its layout: it fills the amount text and check box
 * fields and routes the accept and close buttons to the activity's handlers. Only the two button
 * views are kept here, so unbind can detach their listeners after clearing the activity's fields;
 * unbind works once and throws if called again.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.animcheckbox.AnimCheckBox;

public class RechargeWalletCompleteActivity_ViewBinding implements Unbinder {
  private RechargeWalletCompleteActivity target;

  private View acceptButtonView;

  private View closeButtonView;

  public RechargeWalletCompleteActivity_ViewBinding(RechargeWalletCompleteActivity target) {
    // Looks views up under the window's decor view, so the layout must already be inflated into
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeWalletCompleteActivity_ViewBinding(final RechargeWalletCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    target.animCheckBox = Utils.findRequiredViewAsType(source, R.id.animCheck, "field 'animCheckBox'", AnimCheckBox.class);
    target.txtRechargeAmount = Utils.findRequiredViewAsType(source, R.id.txtRechargeAmount, "field 'txtRechargeAmount'", TextView.class);
    // This button has only a click method and no field, so the view is stored only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onAcceptClicked'");
    acceptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onCloseClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeWalletCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail at the guard.
    this.target = null;

    target.animCheckBox = null;
    target.txtRechargeAmount = null;

    // The listeners reference the activity, so they are cleared to release it.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
