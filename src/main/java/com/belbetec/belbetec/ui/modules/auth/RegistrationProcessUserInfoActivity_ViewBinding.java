/*
 * Connects the registration user-info screen's views to the activity's fields and sends their
 * events to the activity's handler methods. The constructor finds each required view by ID in a
 * root view, casts it to the field's type and assigns it. For the four interactive views it
 * attaches a listener and also keeps the view in a private field. unbind() later clears the
 * activity's fields and detaches those listeners, and it may run only once per binding.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.countryview.CountryView;

public class RegistrationProcessUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and events; set to null by unbind(), which is how a second
   * unbind() call is detected.
   */
  private RegistrationProcessUserInfoActivity target;

  /**
   * Interactive views are kept here as well as in the activity, so unbind() can still reach them
   * to remove listeners after it has nulled the activity's fields.
   */
  private View txtLastnameView;

  private View txtPromoCodeTitleView;

  private View btnNextView;

  private View countryViewView;

  public RegistrationProcessUserInfoActivity_ViewBinding(
      RegistrationProcessUserInfoActivity target) {
    // Searches the whole window, so the activity's layout must already be set; otherwise the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationProcessUserInfoActivity_ViewBinding(RegistrationProcessUserInfoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the ID is
    // missing or the view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
    // This view serves both as a field and as a listener host, so it is found once and then cast,
    // instead of looked up twice.
    View view = Utils.findRequiredView(source, R.id.txtLastname, "field 'txtLastname' and method 'txtLastnameEditorAction'");
    target.txtLastname = Utils.castView(view, R.id.txtLastname, "field 'txtLastname'", EditText.class);
    txtLastnameView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The activity's boolean becomes the listener's result: true consumes the keyboard action,
        // false lets the default editor handling run.
        return target.txtLastnameEditorAction(actionId);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPromoCodeTitle, "field 'txtPromoCodeTitle' and method 'clickedPromoCodeTitle'");
    target.txtPromoCodeTitle = Utils.castView(view, R.id.txtPromoCodeTitle, "field 'txtPromoCodeTitle'", TextView.class);
    txtPromoCodeTitleView = view;
    // The debouncing listener drops rapid repeat clicks until the main thread has run the reset
    // that the library posts after a handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedPromoCodeTitle();
      }
    });
    target.txtPromoCode = Utils.findRequiredViewAsType(source, R.id.txtPromoCode, "field 'txtPromoCode'", EditText.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickBtnNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.countryView, "field 'countryView' and method 'clickedCountryView'");
    target.countryView = Utils.castView(view, R.id.countryView, "field 'countryView'", CountryView.class);
    countryViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedCountryView();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationProcessUserInfoActivity target = this.target;
    // A second unbind() fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a partly finished unbind counts as done.
    this.target = null;

    target.toolbar = null;
    target.txtName = null;
    target.txtLastname = null;
    target.txtPromoCodeTitle = null;
    target.txtPromoCode = null;
    target.rootView = null;
    target.btnNext = null;
    target.countryView = null;

    ((TextView) txtLastnameView).setOnEditorActionListener(null);
    // The anonymous listeners capture the activity, so detaching them and dropping the view
    // references lets the activity be collected.
    txtLastnameView = null;
    txtPromoCodeTitleView.setOnClickListener(null);
    txtPromoCodeTitleView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    countryViewView.setOnClickListener(null);
    countryViewView = null;
  }
}
