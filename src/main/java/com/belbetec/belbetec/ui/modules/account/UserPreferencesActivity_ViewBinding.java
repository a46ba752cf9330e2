/*
 * Wires the preferences screen's views to its activity. The constructor assigns rootView, toolbar,
 * both switches and the language button. Each switch gets a checked-change listener that calls the
 * activity's handler on every state change, whether it came from a user or from code. The language
 * button gets a debounced click listener. The three listener-bearing views are kept in fields, and
 * unbind clears the activity's fields, detaches each listener, and throws if called a second time.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class UserPreferencesActivity_ViewBinding implements Unbinder {
  private UserPreferencesActivity target;

  private View view7f0b0099;

  private View view7f0b009c;

  private View view7f0b00a7;

  public UserPreferencesActivity_ViewBinding(UserPreferencesActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserPreferencesActivity_ViewBinding(final UserPreferencesActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.switchNews, "field 'switchNews' and method 'onClickChkNews'");
    target.switchNews = Utils.castView(view, R.id.switchNews, "field 'switchNews'", Switch.class);
    // The new state p1 is ignored; the handler reads isChecked and the edit_from_code tag again
    // itself.
    view7f0b0099 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Not debounced, unlike click listeners, so every change reaches the handler, including
          // ones made by setChecked in code.
          target.onClickChkNews();
        }
      });
    // The quoted description names the field and the handler, for the error raised if this id is
    // missing.
    view = Utils.findRequiredView(source, R.id.switchTicketNotifications, "field 'switchTicketNotifications' and method 'onClickSwitchNotifications'");
    target.switchTicketNotifications = Utils.castView(view, R.id.switchTicketNotifications, "field 'switchTicketNotifications'", Switch.class);
    view7f0b009c = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onClickSwitchNotifications();
        }
      });
    view = Utils.findRequiredView(source, R.id.btnLanguageForMails, "field 'btnLanguageForMails' and method 'onClickLanguageForMails'");
    target.btnLanguageForMails = Utils.castView(view, R.id.btnLanguageForMails, "field 'btnLanguageForMails'", Button.class);
    // Only this button's listener is debounced; the switches react to each change.
    view7f0b00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLanguageForMails();
      }
    });
  }

  @Override
  public void unbind() {
    UserPreferencesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind hits the guard.
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.switchNews = null;
    target.switchTicketNotifications = null;
    // The views stay reachable through this binding's own fields, so their listeners can still be
    // detached after the activity's fields are cleared.
    target.btnLanguageForMails = null;

    ((CompoundButton) view7f0b0099).setOnCheckedChangeListener(null);
    view7f0b0099 = null;
    ((CompoundButton) view7f0b009c).setOnCheckedChangeListener(null);
    view7f0b009c = null;
    // Removing each listener drops its hold on the activity.
    view7f0b00a7.setOnClickListener(null);
    view7f0b00a7 = null;
  }
}
