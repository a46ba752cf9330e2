/*
 * Binds the fields of PromoCodeInfoView to views in source and wires the root view's click to
 * rootViewClicked; unbind clears the fields and the listener. Each lookup is required, so a
 * missing id or a view of the wrong type fails during construction.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class PromoCodeInfoView_ViewBinding implements Unbinder {
  private PromoCodeInfoView target;

  /**
   * Kept only so that unbind can remove the root view's click listener.
   */
  private View view7f090d0e;

  @UiThread
  public PromoCodeInfoView_ViewBinding(PromoCodeInfoView target) {
    // Using the target itself as the source means its own inflated children are searched.
    this(target, target);
  }

  @UiThread
  public PromoCodeInfoView_ViewBinding(final PromoCodeInfoView target, View source) {
    this.target = target;

    View view;
    target.txtPromoCodeTitle = Utils.findRequiredViewAsType(source, R.id.view_promo_code_info_txtPromoCodeTitle, "field 'txtPromoCodeTitle'", TextView.class);
    target.getTxtPromoCodeDescription = Utils.findRequiredViewAsType(source, R.id.view_promo_code_info_txtPromoCodeDescription, "field 'getTxtPromoCodeDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_promo_code_info_rootView, "method 'rootViewClicked'");
    view7f090d0e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoCodeInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of nulling the fields a
    // second time.
    this.target = null;

    target.txtPromoCodeTitle = null;
    target.getTxtPromoCodeDescription = null;

    view7f090d0e.setOnClickListener(null);
    view7f090d0e = null;
  }
}
