/*
 * Connects PayMethodAddedSuccessfullyDialogFragment's annotated fields and click handlers to views
 * found in a source view, and unbind undoes those connections. The constructor looks each required
 * view up by id, so a layout lacking one of them fails at bind time with the quoted field or
 * method name in the message. The two view fields keep the clicked views so that unbind can remove
 * their listeners.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class PayMethodAddedSuccessfullyDialogFragment_ViewBinding implements Unbinder {
  private PayMethodAddedSuccessfullyDialogFragment target;

  private View view7f09051a;

  private View view7f09051b;

  public PayMethodAddedSuccessfullyDialogFragment_ViewBinding(
      final PayMethodAddedSuccessfullyDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_pay_method_added_successfully_rootView, "field 'rootView'", ViewGroup.class);
    target.viewNotice = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_pay_method_added_successfully_viewNotice, "field 'viewNotice'", LinearLayout.class);
    // The accept button is looked up once and serves both as the btnAccept field and as the target
    // of a listener that calls onClickBtnClose and then onClickBtnActivate.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_pay_method_added_successfully_btnAccept, "field 'btnAccept', method 'onClickBtnClose', and method 'onClickBtnActivate'");
    target.btnAccept = Utils.castView(view, R.id.dialog_fragment_pay_method_added_successfully_btnAccept, "field 'btnAccept'", Button.class);
    view7f09051a = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive right after one it has
    // just handled, which cuts down on double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnClose();
        target.onClickBtnActivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_fragment_pay_method_added_successfully_btnClose, "method 'onClickBtnClose'");
    view7f09051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodAddedSuccessfullyDialogFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.viewNotice = null;
    target.btnAccept = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
  }
}
