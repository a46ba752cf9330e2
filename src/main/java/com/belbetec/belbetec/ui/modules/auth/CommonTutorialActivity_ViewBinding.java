/*
 * Connects CommonTutorialActivity's annotated fields and click handlers to the views in its
 * layout, and releases them again later. The constructor looks up the pager, the page indicator
 * and the root view. It gives each of the four buttons a debouncing click listener that calls the
 * matching activity method. The button views are kept so that unbind can detach those listeners,
 * and unbind may run only once per instance.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.viewpagerindicator.CirclePageIndicator;

public class CommonTutorialActivity_ViewBinding implements Unbinder {
  private CommonTutorialActivity target;

  private View btnLoginView;
  private View btnRegisterView;
  private View btnSocialLoginFacebookView;
  private View btnSocialLoginGoogleView;

  public CommonTutorialActivity_ViewBinding(CommonTutorialActivity target) {
    // Uses the window's decor view as the search root, so every required id must exist somewhere
    // in the activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public CommonTutorialActivity_ViewBinding(final CommonTutorialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager_tutorial, "field 'pager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'pageIndicator'", CirclePageIndicator.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnLoginOnclick'");
    btnLoginView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a rapid double tap calls btnLoginOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'btnRegisterOnClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegisterOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSocialLoginFacebook, "method 'btnSocialLoginFacebookOnClick'");
    btnSocialLoginFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSocialLoginFacebookOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSocialLoginGoogle, "method 'btnSocialLoginGoogleOnClick'");
    btnSocialLoginGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSocialLoginGoogleOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommonTutorialActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so afterwards the binding itself holds no reference
    // to the activity.
    this.target = null;

    target.pager = null;
    target.pageIndicator = null;
    target.rootView = null;

    // Each listener captures target, so removing them stops the buttons from keeping the activity
    // reachable.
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
