/*
 * Binds ChangePasswordActivity's five view fields to views found by id in a source view, and
 * routes clicks on the change-password button to onClickChangePassword. The button has no field in
 * the activity, so the binding keeps it in btnChangePasswordView. unbind uses that field to remove
 * the listener, and it also nulls every field set here. unbind works once per instance; a second
 * call throws IllegalStateException.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View btnChangePasswordView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set, or a
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputCurrentPassword = Utils.findRequiredViewAsType(source, R.id.inputCurrentPassword, "field 'inputCurrentPassword'", EditText.class);
    target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.inputNewPassword, "field 'inputNewPassword'", EditText.class);
    target.inputRepeatPassword = Utils.findRequiredViewAsType(source, R.id.inputRepeatPassword, "field 'inputRepeatPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onClickChangePassword'");
    btnChangePasswordView = view;
    // The debouncing listener lets rapid repeated taps reach onClickChangePassword only once, so
    // the presenter does not get the same request twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePassword();
      }
    });
  }

  @Override
  public void unbind() {
    // Takes the target into a local so the field can be cleared before the views are nulled. A
    // null target marks an earlier unbind.
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.inputCurrentPassword = null;
    target.inputNewPassword = null;
    target.inputRepeatPassword = null;

    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
  }
}
