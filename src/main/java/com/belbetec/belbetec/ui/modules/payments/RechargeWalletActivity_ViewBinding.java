/*
 * Connects a RechargeWalletActivity to its layout: the constructor looks up each view by id under
 * a root view, writes it straight into the activity's fields, and attaches click listeners that
 * forward to the activity's handler methods. The three button views are also kept here, because
 * unbind needs them later to remove those listeners. unbind clears every field it filled and is
 * meant to run once per binding; a second call throws.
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

public class RechargeWalletActivity_ViewBinding implements Unbinder {
  private RechargeWalletActivity target;

  private View changePayMethodView;

  private View addPayMethodView;

  private View payView;

  public RechargeWalletActivity_ViewBinding(RechargeWalletActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeWalletActivity_ViewBinding(final RechargeWalletActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lblAmount, "field 'lblAmount'", TextView.class);
    target.lblCreditCardInfo = Utils.findRequiredViewAsType(source, R.id.lblCreditCardInfo, "field 'lblCreditCardInfo'", TextView.class);
    target.lblNoCreditCardInfo = Utils.findRequiredViewAsType(source, R.id.lblNoCreditCardInfo, "field 'lblNoCreditCardInfo'", TextView.class);
    // One lookup serves both the button field and its click handler, which is why the description
    // names both; any error message for a missing id then points at both uses.
    view = Utils.findRequiredView(source, R.id.buttonChangePayMethod, "field 'buttonChangePayMethod' and method 'clickedChangePayMethod'");
    target.buttonChangePayMethod = Utils.castView(view, R.id.buttonChangePayMethod, "field 'buttonChangePayMethod'", Button.class);
    // Kept so unbind can detach the listener even after the activity's own field has been nulled.
    changePayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedChangePayMethod();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAddPayMethod, "field 'buttonAddPayMethod' and method 'clickedAddPayMethod'");
    target.buttonAddPayMethod = Utils.castView(view, R.id.buttonAddPayMethod, "field 'buttonAddPayMethod'", Button.class);
    addPayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedAddPayMethod();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClickPerformRechargeWallet'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    payView = view;
    // The debouncing listener guards the pay button against rapid repeated taps each starting
    // their own recharge call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPerformRechargeWallet();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes a repeated unbind hit the guard above
    // instead of touching views twice.
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.lblAmount = null;
    target.lblCreditCardInfo = null;
    target.lblNoCreditCardInfo = null;
    target.buttonChangePayMethod = null;
    target.buttonAddPayMethod = null;
    target.btnPay = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it alive after unbinding.
    changePayMethodView.setOnClickListener(null);
    changePayMethodView = null;
    addPayMethodView.setOnClickListener(null);
    addPayMethodView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
