/*
 * Binds DisableTwoFactorAuthActivity's three view fields by id and sends clicks on the Next button
 * to btnNextClicked. The code view's own listeners are set by the activity, not here. The button
 * is kept in btnNextView only so unbind can remove its listener. unbind may run once and throws
 * IllegalStateException on a repeat.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.contracts.customview.AddTwoFactorAuthCodeView;

public class DisableTwoFactorAuthActivity_ViewBinding implements Unbinder {
  private DisableTwoFactorAuthActivity target;

  private View btnNextView;

  public DisableTwoFactorAuthActivity_ViewBinding(DisableTwoFactorAuthActivity target) {
    // Uses the window's decor view as root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public DisableTwoFactorAuthActivity_ViewBinding(final DisableTwoFactorAuthActivity target,
      View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addTwoFactorAuthCodeView = Utils.findRequiredViewAsType(source, R.id.addTwoFactorAuthCodeView, "field 'addTwoFactorAuthCodeView'", AddTwoFactorAuthCodeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNextClicked'");
    btnNextView = view;
    // Debounced so that a quick double tap calls btnNextClicked once. This does not cover the
    // code-filled path, which calls the presenter separately.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran. Checking before clearing stops a second call from
    // nulling fields of an activity this binding no longer holds.
    DisableTwoFactorAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.addTwoFactorAuthCodeView = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
