/*
 * Wires the settings menu's views to its activity. The constructor assigns rootView, toolbar and
 * txtAplicationVersion, then gives the notifications and privacy buttons debounced listeners that
 * call clickedBtnNotifications and clickedBtnPrivacyPreferences. The buttons are kept here, not on
 * the activity, so unbind can detach their listeners. unbind clears the fields and the listeners,
 * and throws if called a second time.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SettingsMenuActivity_ViewBinding implements Unbinder {
  private SettingsMenuActivity target;

  private View view7f0b009b;

  private View view7f0b00a8;

  /**
   * Looks up views from the window's decor view, so the content view must already be set.
   */
  public SettingsMenuActivity_ViewBinding(SettingsMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsMenuActivity_ViewBinding(final SettingsMenuActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtAplicationVersion = Utils.findRequiredViewAsType(source, R.id.txtAplicationVersion, "field 'txtAplicationVersion'", TextView.class);
    // Only the click handler is bound to this button; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btnNotifications, "method 'clickedBtnNotifications'");
    view7f0b009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBtnNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrivacyPreferences, "method 'clickedBtnPrivacyPreferences'");
    view7f0b00a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBtnPrivacyPreferences();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsMenuActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch references that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtAplicationVersion = null;

    // Each anonymous listener holds the activity, so leaving it on the view would keep the
    // activity reachable.
    view7f0b009b.setOnClickListener(null);
    view7f0b009b = null;
    view7f0b00a8.setOnClickListener(null);
    view7f0b00a8 = null;
  }
}
