/*
 * Connects a PromoCodeInSearchView to its layout. The constructor looks up the two text views and
 * the root view in source, stores them on the target and routes root clicks to rootViewClicked,
 * and unbind reverses all of it. Each view is required, so a layout that lacks any of these ids
 * fails at binding time.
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

public class PromoCodeInSearchView_ViewBinding implements Unbinder {
  private PromoCodeInSearchView target;

  /**
   * Kept so that unbind can detach the click listener from the root view.
   */
  private View view7f090d0b;

  @UiThread
  public PromoCodeInSearchView_ViewBinding(PromoCodeInSearchView target) {
    this(target, target);
  }

  @UiThread
  public PromoCodeInSearchView_ViewBinding(final PromoCodeInSearchView target, View source) {
    this.target = target;

    View view;
    target.txtPromoCodeTitle = Utils.findRequiredViewAsType(source, R.id.view_promo_code_in_search_txtPromoCodeTitle, "field 'txtPromoCodeTitle'", TextView.class);
    target.txtPromoCodeDescription = Utils.findRequiredViewAsType(source, R.id.view_promo_code_in_search_txtPromoCodeDescription, "field 'txtPromoCodeDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_promo_code_in_search_rootView, "method 'rootViewClicked'");
    view7f090d0b = view;
    // The debouncing listener drops a click that arrives too soon after an earlier one.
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
    PromoCodeInSearchView target = this.target;
    // A second unbind call fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPromoCodeTitle = null;
    target.txtPromoCodeDescription = null;

    view7f090d0b.setOnClickListener(null);
    view7f090d0b = null;
  }
}
