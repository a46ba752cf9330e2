/*
 * Connects the sign-in choice screen's root view to its field and routes four button taps to the
 * activity's handlers. Each button's view is kept only so unbind() can remove its listener.
 * unbind() clears rootView and the listeners, and it throws if it is called a second time.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  /**
   * Button views are stored only for unbind(); the activity has no fields for them.
   */
  private View btnLoginView;

  private View btnRegisterView;

  private View btnSocialLoginFacebookView;

  private View btnSocialLoginGoogleView;

  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // Searches the whole window, so the activity layout must be in place or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    // Throws IllegalStateException, naming the handler method, if the layout lacks this button.
    View view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnLoginOnclick'");
    btnLoginView = view;
    // Debounced, so a quick double tap does not start the login flow twice.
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
    view = Utils.findRequiredView(source, R.id.btnSocialLoginFacebook, "method 'btnSocialLoginFacebookOnClick'");
    btnSocialLoginFacebookView = view;
    // The social buttons follow the same pattern; each one calls its own presenter entry point
    // through the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSocialLoginFacebookOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSocialLoginGoogle, "method 'btnSocialLoginGoogleOnClick'");
    btnSocialLoginGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSocialLoginGoogleOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // Guards against a second unbind() after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;

    // Detaching the listeners releases their captured reference to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnSocialLoginFacebookView.setOnClickListener(null);
    btnSocialLoginFacebookView = null;
    btnSocialLoginGoogleView.setOnClickListener(null);
    btnSocialLoginGoogleView = null;
  }
}
