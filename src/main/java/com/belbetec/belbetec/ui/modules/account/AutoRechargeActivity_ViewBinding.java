/*
 * Connects an AutoRechargeActivity's fields to views looked up by id in a source view, and routes
 * three view events to the activity's handler methods. The constructor fills the activity's fields
 * and installs the listeners. It keeps the three listened-to views in its own fields so that
 * unbind can detach them later. unbind must come after construction and may run only once: it
 * nulls the target, the activity's view fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.AmountSelector;

public class AutoRechargeActivity_ViewBinding implements Unbinder {
  private AutoRechargeActivity target;

  private View switchActivateAutoRechargeView;

  private View btnSaveAutoRechargeView;

  private View lnlSwitchActivateAutoRechargeView;

  /**
   * Uses the window's decor view as the search root, so every id must already be inflated into the
   * activity's window; a missing view makes the required lookup throw.
   */
  public AutoRechargeActivity_ViewBinding(AutoRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoRechargeActivity_ViewBinding(final AutoRechargeActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutAutoRechargeOptions = Utils.findRequiredViewAsType(source, R.id.layoutAutoRechargeOptions, "field 'layoutAutoRechargeOptions'", RelativeLayout.class);
    View view;
    // One lookup serves both the field and the checked-change handler. The view is found once,
    // cast to Switch for the field, and kept in switchActivateAutoRechargeView for unbind.
    view = Utils.findRequiredView(source, R.id.switchActivateAutoRecharge, "field 'switchActivateAutoRecharge' and method 'onChangeActivateAutoRecharge'");
    target.switchActivateAutoRecharge = Utils.castView(view, R.id.switchActivateAutoRecharge, "field 'switchActivateAutoRecharge'", Switch.class);
    switchActivateAutoRechargeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards both the button p0 and its new checked state p1. The handler also fires when
        // code calls setChecked, not only when the user taps.
        target.onChangeActivateAutoRecharge(p0, p1);
      }
    });
    target.selectorAmount = Utils.findRequiredViewAsType(source, R.id.selectorAmount, "field 'selectorAmount'", AmountSelector.class);
    target.selectorThreshold = Utils.findRequiredViewAsType(source, R.id.selectorThreshold, "field 'selectorThreshold'", AmountSelector.class);
    // Only a click handler is wired here. The activity has no field for this button, so the view
    // is held only in btnSaveAutoRechargeView.
    view = Utils.findRequiredView(source, R.id.btnSaveAutoRecharge, "method 'onClickBtnSaveAutoRecharge'");
    btnSaveAutoRechargeView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap reaches
    // onClickBtnSaveAutoRecharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSaveAutoRecharge();
      }
    });
    // The row around the switch gets its own click handler, separate from the switch's
    // checked-change listener.
    view = Utils.findRequiredView(source, R.id.lnlSwitchActivateAutoRecharge, "method 'lnlSwitchActivateAutoRechargeClicked'");
    lnlSwitchActivateAutoRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lnlSwitchActivateAutoRechargeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the activity's fields can still
    // be nulled after this binding lets go of it.
    AutoRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, so the activity cannot keep reaching views
    // of a layout that is going away.
    target.rootView = null;
    target.toolbar = null;
    target.layoutAutoRechargeOptions = null;
    target.switchActivateAutoRecharge = null;
    target.selectorAmount = null;
    target.selectorThreshold = null;

    ((CompoundButton) switchActivateAutoRechargeView).setOnCheckedChangeListener(null);
    switchActivateAutoRechargeView = null;
    // Listeners are removed before the references are dropped. The anonymous listeners capture the
    // activity, so leaving them on the views would keep it reachable through them.
    btnSaveAutoRechargeView.setOnClickListener(null);
    btnSaveAutoRechargeView = null;
    lnlSwitchActivateAutoRechargeView.setOnClickListener(null);
    lnlSwitchActivateAutoRechargeView = null;
  }
}
