/*
 * Wires the two-factor prompt's views to its activity. The constructor assigns toolbar and
 * lbl2faExplain, and gives btnActive a debounced listener that calls clickedEnable2fa. unbind
 * clears both fields and removes the listener, and throws on a second call.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class TwoFactorAuthNeedsToBeEnabledActivity_ViewBinding implements Unbinder {
  private TwoFactorAuthNeedsToBeEnabledActivity target;

  private View view7f0b0073;

  public TwoFactorAuthNeedsToBeEnabledActivity_ViewBinding(
      TwoFactorAuthNeedsToBeEnabledActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TwoFactorAuthNeedsToBeEnabledActivity_ViewBinding(
      final TwoFactorAuthNeedsToBeEnabledActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lbl2faExplain = Utils.findRequiredViewAsType(source, R.id.lbl_2fa_explain, "field 'lbl2faExplain'", TextView.class);
    // btnActive has no field on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnActive, "method 'clickedEnable2fa'");
    view7f0b0073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedEnable2fa();
      }
    });
  }

  @Override
  public void unbind() {
    TwoFactorAuthNeedsToBeEnabledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind throws instead of clearing nulled references again.
    this.target = null;

    target.toolbar = null;
    target.lbl2faExplain = null;

    // Removing the listener drops its hold on the activity.
    view7f0b0073.setOnClickListener(null);
    view7f0b0073 = null;
  }
}
