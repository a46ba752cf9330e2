/*
 * Wires the wallet-selection screen's views to its fields and its contact-support button to its
 * click handler, and undoes both in unbind. The constructor looks up each required view under a
 * source view, which is the window's decor view by default. Unbind clears every field so the
 * screen holds no views after teardown, and it may run only once.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SelectWalletListActivity_ViewBinding implements Unbinder {
  private SelectWalletListActivity target;

  /**
   * Holds the support button so unbind can detach its click listener.
   */
  private View view2131296616;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public SelectWalletListActivity_ViewBinding(SelectWalletListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectWalletListActivity_ViewBinding(final SelectWalletListActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.lnlFooter = Utils.findRequiredViewAsType(source, R.id.lnlFooter, "field 'lnlFooter'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtCurrencyNotAvaibleInfo = Utils.findRequiredViewAsType(source, R.id.txtCurrencyNotAvaibleInfo, "field 'txtCurrencyNotAvaibleInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnContactSupport, "method 'onClickBtnContactSupport'");
    view2131296616 = view;
    // The debouncing listener drops a click that follows another too quickly, so one quick double
    // tap calls onClickBtnContactSupport once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnContactSupport();
      }
    });
  }

  @Override
  public void unbind() {
    SelectWalletListActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.lnlFooter = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.txtCurrencyNotAvaibleInfo = null;

    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
