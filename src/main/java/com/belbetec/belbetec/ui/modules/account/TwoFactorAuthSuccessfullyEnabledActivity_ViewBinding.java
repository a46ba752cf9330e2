/*
 * Wires the confirmation screen's two buttons to the activity. Each gets its own debounced
 * listener, and both call clickedFinish. No activity fields are set, so unbind only detaches the
 * two listeners, after a guard that throws if bindings were already cleared.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class TwoFactorAuthSuccessfullyEnabledActivity_ViewBinding implements Unbinder {
  private TwoFactorAuthSuccessfullyEnabledActivity target;

  private View view7f0b0143;

  private View view7f0b009b;

  public TwoFactorAuthSuccessfullyEnabledActivity_ViewBinding(
      TwoFactorAuthSuccessfullyEnabledActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TwoFactorAuthSuccessfullyEnabledActivity_ViewBinding(
      final TwoFactorAuthSuccessfullyEnabledActivity target, View source) {
    this.target = target;

    View view;
    // Each id needs its own listener instance, since one shared handler method still means two
    // separate views.
    view = Utils.findRequiredView(source, R.id.two_factor_auth_successfully_enabled_btnOk, "method 'clickedFinish'");
    view7f0b0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedFinish();
      }
    });
    // If this id is missing from the layout, the lookup fails even though the OK button was found.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'clickedFinish'");
    view7f0b009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedFinish();
      }
    });
  }

  @Override
  public void unbind() {
    TwoFactorAuthSuccessfullyEnabledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With no fields to null, clearing target is what makes a repeated call throw.
    this.target = null;


    view7f0b0143.setOnClickListener(null);
    view7f0b0143 = null;
    view7f0b009b.setOnClickListener(null);
    view7f0b009b = null;
  }
}
