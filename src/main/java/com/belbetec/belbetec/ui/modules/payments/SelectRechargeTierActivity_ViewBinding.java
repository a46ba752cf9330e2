/*
 * Connects the recharge-tier activity's annotated fields to views in its layout, routes the next
 * button to clickedNext, and undoes all of this in unbind. The single-argument constructor looks
 * views up from the activity window's decor view. Each required lookup throws when the id is
 * missing or the view has another type.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SelectRechargeTierActivity_ViewBinding implements Unbinder {
  private SelectRechargeTierActivity target;

  /**
   * Keeps a reference to the next button so that unbind can remove its click listener.
   */
  private View view2131296659;

  @UiThread
  public SelectRechargeTierActivity_ViewBinding(SelectRechargeTierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRechargeTierActivity_ViewBinding(final SelectRechargeTierActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lblAmount, "field 'lblAmount'", TextView.class);
    target.lblWalletAmount = Utils.findRequiredViewAsType(source, R.id.lblWalletAmount, "field 'lblWalletAmount'", TextView.class);
    target.containerTiers = Utils.findRequiredViewAsType(source, R.id.containerTiers, "field 'containerTiers'", GridLayout.class);
    // The next button is looked up once and then used both as the bound field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'clickedNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    view2131296659 = view;
    // Debounces rapid taps before forwarding them to clickedNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedNext();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectRechargeTierActivity target = this.target;
    // A second unbind throws. The target is cleared before its fields are nulled, so the binding
    // cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lblAmount = null;
    target.lblWalletAmount = null;
    target.containerTiers = null;
    target.btnNext = null;
    target.rootView = null;

    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
