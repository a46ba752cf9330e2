/*
 * Binds the root view, toolbar, explanation text and two-factor switch of SecurityActivity by id.
 * It forwards every checked change of the switch to switch2faChange. unbind clears these once and
 * throws if called again.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  private View view2131298766;

  public SecurityActivity_ViewBinding(SecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lbl2faExplain = Utils.findRequiredViewAsType(source, R.id.lbl_2fa_explain, "field 'lbl2faExplain'", TextView.class);
    // The switch is looked up once and used both for the field and for the listener; castView
    // throws if the view with this id is not a Switch.
    view = Utils.findRequiredView(source, R.id.security_2fa_switch, "field 'switch2fa' and method 'switch2faChange'");
    target.switch2fa = Utils.castView(view, R.id.security_2fa_switch, "field 'switch2fa'", Switch.class);
    view2131298766 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switch2faChange(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.lbl2faExplain = null;
    target.switch2fa = null;

    ((CompoundButton) view2131298766).setOnCheckedChangeListener(null);
    view2131298766 = null;
  }
}
