/*
 * Connects the country-selection screen's views to its fields and its three tap handlers. The
 * country view and terms button are stored as fields and also get listeners. The confirm button
 * gets only a listener. unbind() clears the fields and listeners once; a second call throws.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.countryview.CountryView;

public class SocialLoginSelectCountryActivity_ViewBinding implements Unbinder {
  private SocialLoginSelectCountryActivity target;

  /**
   * These views are held so unbind() can detach their listeners after clearing target.
   */
  private View countryViewView;

  private View btnTosView;

  private View btnConfirmView;

  public SocialLoginSelectCountryActivity_ViewBinding(SocialLoginSelectCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialLoginSelectCountryActivity_ViewBinding(SocialLoginSelectCountryActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field and method, if the layout has no view with
    // this ID.
    View view = Utils.findRequiredView(source, R.id.countryView, "field 'countryView' and method 'clickedCountryView'");
    target.countryView = Utils.castView(view, R.id.countryView, "field 'countryView'", CountryView.class);
    countryViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedCountryView();
      }
    });
    // Throws if the view is not a RelativeLayout, which the activity's field type requires.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnTos, "field 'btnTos' and method 'clickedTos'");
    target.btnTos = Utils.castView(view, R.id.btnTos, "field 'btnTos'", Button.class);
    btnTosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedTos();
      }
    });
    // The confirm button has an @OnClick handler but no field, so only the listener's view is
    // kept.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'clickedConfirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    SocialLoginSelectCountryActivity target = this.target;
    // A repeated unbind() is rejected because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryView = null;
    target.rootView = null;
    target.btnTos = null;

    // Removing the listeners drops their captured reference to the activity.
    countryViewView.setOnClickListener(null);
    countryViewView = null;
    btnTosView.setOnClickListener(null);
    btnTosView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
