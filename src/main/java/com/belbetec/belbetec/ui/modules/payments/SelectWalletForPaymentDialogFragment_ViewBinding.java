/*
 * Binds the wallet bottom sheet's root, footer, list, info text and progress bar to the fragment's
 * fields. It also routes the close and contact-support buttons to their handler methods, and
 * unbind reverses every one of these steps. Only the two-argument constructor exists, so the
 * fragment's own ButterKnife.bind call supplies the inflated view as the source. Each required
 * lookup throws when the id is missing or the view has another type.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SelectWalletForPaymentDialogFragment_ViewBinding implements Unbinder {
  private SelectWalletForPaymentDialogFragment target;

  /**
   * The close and contact-support buttons have no field on the fragment; they are held here only
   * so that unbind can detach their listeners.
   */
  private View view2131297636;

  private View view2131297637;

  @UiThread
  public SelectWalletForPaymentDialogFragment_ViewBinding(
      final SelectWalletForPaymentDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.dialog_select_wallet_list_rootView, "field 'rootView'", ViewGroup.class);
    target.lnlFooter = Utils.findRequiredViewAsType(source, R.id.dialog_select_wallet_list_lnlFooter, "field 'lnlFooter'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_select_wallet_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtCurrencyNotAvaibleInfo = Utils.findRequiredViewAsType(source, R.id.dialog_select_wallet_list_txtCurrencyNotAvaibleInfo, "field 'txtCurrencyNotAvaibleInfo'", TextView.class);
    target.waitView = Utils.findRequiredViewAsType(source, R.id.dialog_select_wallet_list_waitView, "field 'waitView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.dialog_select_wallet_list_btnClose, "method 'onClickBtnClose'");
    view2131297636 = view;
    // Uses a debounced listener that forwards taps to onClickBtnClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_select_wallet_list_btnContactSupport, "method 'onClickBtnContactSupport'");
    view2131297637 = view;
    // Uses a debounced listener that forwards taps to onClickBtnContactSupport.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnContactSupport();
      }
    });
  }

  @Override
  public void unbind() {
    SelectWalletForPaymentDialogFragment target = this.target;
    // A second unbind throws. The target is cleared before the fields are nulled, so the binding
    // cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.lnlFooter = null;
    target.recyclerView = null;
    target.txtCurrencyNotAvaibleInfo = null;
    target.waitView = null;

    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297637.setOnClickListener(null);
    view2131297637 = null;
  }
}
