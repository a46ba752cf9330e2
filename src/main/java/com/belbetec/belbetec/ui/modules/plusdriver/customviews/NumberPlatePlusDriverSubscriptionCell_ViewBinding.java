/*
 * Connects the number-plate subscription cell's fields to the views in its inflated layout and
 * routes cancel-button taps to clickedCancel. unbind undoes both, so the cell drops its view
 * references and the button stops calling back.
 */
package com.belbetec.belbetec.ui.modules.plusdriver.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class NumberPlatePlusDriverSubscriptionCell_ViewBinding implements Unbinder {
  private NumberPlatePlusDriverSubscriptionCell target;

  private View cancelButtonView;

  /**
   * Uses the cell itself as the root that is searched for the child views.
   */
  public NumberPlatePlusDriverSubscriptionCell_ViewBinding(NumberPlatePlusDriverSubscriptionCell target) {
    this(target, target);
  }

  public NumberPlatePlusDriverSubscriptionCell_ViewBinding(final NumberPlatePlusDriverSubscriptionCell target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from the
    // layout or the view has another type.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.cell_plus_driver_subscription_lblTitle, "field 'lblTitle'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.cell_plus_driver_subscription_lblPrice, "field 'lblPrice'",
            TextView.class);
    target.lblNextPaymentDate = Utils.findRequiredViewAsType(source, R.id.cell_plus_driver_subscription_nextPaymentDate,
            "field 'lblNextPaymentDate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cell_plus_driver_subscription_btnCancel, "field 'btnCancel' and method 'clickedCancel'");
    target.btnCancel = Utils.castView(view, R.id.cell_plus_driver_subscription_btnCancel, "field 'btnCancel'", Button.class);
    // Kept so unbind can detach the click listener later.
    cancelButtonView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables clicking
    // after the previous one, so a quick double tap reaches clickedCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedCancel();
      }
    });
    target.lblNextFinesRequestDate = Utils.findRequiredViewAsType(source, R.id.cell_plus_driver_subcription_lblNextFinesRequestDate,
            "field 'lblNextFinesRequestDate'", TextView.class);
  }

  @Override
  public void unbind() {
    NumberPlatePlusDriverSubscriptionCell target = this.target;
    // Clearing target first makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblPrice = null;
    target.lblNextPaymentDate = null;
    target.btnCancel = null;
    target.lblNextFinesRequestDate = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
