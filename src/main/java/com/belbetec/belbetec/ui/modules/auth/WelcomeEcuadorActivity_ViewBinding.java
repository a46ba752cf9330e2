/*
 * Sends the welcome screen's login and register taps to the activity's handlers. The activity has
 * no view fields, so the two button views are kept only to remove their listeners in unbind().
 * unbind() may run once; a second call throws.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class WelcomeEcuadorActivity_ViewBinding implements Unbinder {
  private WelcomeEcuadorActivity target;

  private View btnLoginView;

  private View btnRegisterView;

  public WelcomeEcuadorActivity_ViewBinding(WelcomeEcuadorActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeEcuadorActivity_ViewBinding(WelcomeEcuadorActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the handler, if the layout has no login button.
    View view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnLoginOnclick'");
    btnLoginView = view;
    // Debouncing drops a rapid second tap before the presenter handles the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnLoginOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'btnRegisterOnClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRegisterOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeEcuadorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind() is caught by the check above.
    this.target = null;


    // Removing listeners frees their captured reference to the activity; there are no fields to
    // clear.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
