/*
 * Connects the password screen's six bound fields to their views under a root view and routes
 * three events to the activity: editor actions on the password field, clicks on Create Account and
 * clicks on the terms button. The constructor looks up each required view, and a missing view or
 * one of the wrong type fails with an exception. unbind clears the target first, nulls every field
 * and removes each listener, so the views stop holding the activity.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class RegistrationProcessPasswordActivity_ViewBinding implements Unbinder {
  private RegistrationProcessPasswordActivity target;

  /**
   * These three references exist only so unbind can clear listeners on the exact views that
   * received them.
   */
  private View txtPasswordViewBinding;

  private View btnCreateAccountViewBinding;

  private View btnTosViewBinding;

  public RegistrationProcessPasswordActivity_ViewBinding(
      RegistrationProcessPasswordActivity target) {
    // Uses the window's decor view as the lookup root for every bound view.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationProcessPasswordActivity_ViewBinding(
      final RegistrationProcessPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is fetched untyped first because it also receives a listener. castView then checks
    // that it really is an EditText.
    view = Utils.findRequiredView(source, R.id.txtPassword, "field 'txtPassword' and method 'txtPasswordEditorAction'");
    target.txtPassword = Utils.castView(view, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    txtPasswordViewBinding = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on, and the activity's boolean result decides whether the
        // action is consumed.
        return target.txtPasswordEditorAction(p1);
      }
    });
    // No listener is set here, because the checkbox state is read only when Create Account is
    // clicked.
    target.chkConditions = Utils.findRequiredViewAsType(source, R.id.chkConditions, "field 'chkConditions'", CheckBox.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btnCreateAccount, "field 'btnCreateAccount' and method 'onClickCreateAccount'");
    target.btnCreateAccount = Utils.castView(view, R.id.btnCreateAccount, "field 'btnCreateAccount'", Button.class);
    btnCreateAccountViewBinding = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap is less likely to create
    // the account twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateAccount();
      }
    });
    // The layout id btnTOS differs in case from the field btnTos. The error text uses the field
    // name, while the lookup uses the id.
    view = Utils.findRequiredView(source, R.id.btnTOS, "field 'btnTos' and method 'clickedTermsOfService'");
    target.btnTos = Utils.castView(view, R.id.btnTOS, "field 'btnTos'", Button.class);
    btnTosViewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedTermsOfService();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationProcessPasswordActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtPassword = null;
    target.chkConditions = null;
    target.rootView = null;
    target.btnCreateAccount = null;
    target.btnTos = null;

    ((TextView) txtPasswordViewBinding).setOnEditorActionListener(null);
    txtPasswordViewBinding = null;
    // Each listener is removed before its view reference is dropped, since after that the view can
    // no longer be reached from here.
    btnCreateAccountViewBinding.setOnClickListener(null);
    btnCreateAccountViewBinding = null;
    btnTosViewBinding.setOnClickListener(null);
    btnTosViewBinding = null;
  }
}
