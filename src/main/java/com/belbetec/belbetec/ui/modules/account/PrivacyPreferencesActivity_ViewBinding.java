/*
 * Connects PrivacyPreferencesActivity's fields, its switch handler and its policy click to views
 * under a source view, and clears them in unbind. Each of the three switches gets its own
 * checked-change listener, which passes the switch and its new state to onSwitchChanged. The
 * policy button gets a debounced click listener. unbind nulls the fields and removes every
 * listener from the stored views, and it throws if called again.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class PrivacyPreferencesActivity_ViewBinding implements Unbinder {
  private PrivacyPreferencesActivity target;

  /**
   * The stored views let unbind remove their listeners after the target's fields have been
   * cleared.
   */
  private View view7f090a40;

  private View view7f090a42;

  private View view7f090a43;

  private View view7f09019f;

  public PrivacyPreferencesActivity_ViewBinding(PrivacyPreferencesActivity target) {
    // The decor view serves as the lookup root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPreferencesActivity_ViewBinding(final PrivacyPreferencesActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView followed by castView: the raw view is kept for its listener, the Switch
    // cast goes to the field, and a missing id or wrong type throws an exception naming the field.
    view = Utils.findRequiredView(source, R.id.switchEndAdvertisingNotifications, "field 'switchEndAdvertisingNotifications' and method 'onSwitchChanged'");
    target.switchEndAdvertisingNotifications = Utils.castView(view, R.id.switchEndAdvertisingNotifications, "field 'switchEndAdvertisingNotifications'", Switch.class);
    view7f090a40 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The switch itself is passed, so onSwitchChanged can read that switch's edit tag.
        target.onSwitchChanged(p0, p1);
      }
    });
    // Same wiring for the second and third switches; all three share the onSwitchChanged handler.
    view = Utils.findRequiredView(source, R.id.switchProfileForAdvertising, "field 'switchProfileForAdvertising' and method 'onSwitchChanged'");
    target.switchProfileForAdvertising = Utils.castView(view, R.id.switchProfileForAdvertising, "field 'switchProfileForAdvertising'", Switch.class);
    view7f090a42 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchShareAdvertisingDataWithThirdParties, "field 'switchShareAdvertisingDataWithThirdParties' and method 'onSwitchChanged'");
    target.switchShareAdvertisingDataWithThirdParties = Utils.castView(view, R.id.switchShareAdvertisingDataWithThirdParties, "field 'switchShareAdvertisingDataWithThirdParties'", Switch.class);
    view7f090a43 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChanged(p0, p1);
      }
    });
    // The policy button has no field; it is found only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btnPrivacyPolicy, "method 'privacyPolicyClicked'");
    view7f09019f = view;
    // The debounced listener drops extra clicks that arrive together, so a double tap opens the
    // policy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyPreferencesActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are cleared first; the stored views still hold their listeners, which
    // are removed below.
    target.rootView = null;
    target.toolbar = null;
    target.switchEndAdvertisingNotifications = null;
    target.switchProfileForAdvertising = null;
    target.switchShareAdvertisingDataWithThirdParties = null;

    ((CompoundButton) view7f090a40).setOnCheckedChangeListener(null);
    view7f090a40 = null;
    ((CompoundButton) view7f090a42).setOnCheckedChangeListener(null);
    view7f090a42 = null;
    ((CompoundButton) view7f090a43).setOnCheckedChangeListener(null);
    view7f090a43 = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
  }
}
