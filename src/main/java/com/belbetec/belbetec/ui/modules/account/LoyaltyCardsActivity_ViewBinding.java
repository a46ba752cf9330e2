/*
 * Connects LoyaltyCardsActivity's annotated view fields and its save click to views found under a
 * source view, and undoes this in unbind. The constructor looks up each view by id and assigns it
 * to the target. unbind clears those fields and detaches the click listener, and it may run only
 * once per binding.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class LoyaltyCardsActivity_ViewBinding implements Unbinder {
  private LoyaltyCardsActivity target;

  /**
   * The save button is kept here so unbind can remove its click listener after the target's field
   * is cleared.
   */
  private View view7f0901ab;

  public LoyaltyCardsActivity_ViewBinding(LoyaltyCardsActivity target) {
    // The window's decor view is the root for all lookups when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public LoyaltyCardsActivity_ViewBinding(final LoyaltyCardsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is absent or the view has
    // another type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtRenfeCard = Utils.findRequiredViewAsType(source, R.id.txtRenfeCard, "field 'txtRenfeCard'", EditText.class);
    target.txtCrtmCard = Utils.findRequiredViewAsType(source, R.id.txtCrtmCard, "field 'txtCrtmCard'", EditText.class);
    // One lookup serves both the btnSave field and the onClickBtnSave handler.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClickBtnSave'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view7f0901ab = view;
    // The debouncing listener drops extra clicks that arrive together, so a quick double tap
    // reaches onClickBtnSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSave();
      }
    });
  }

  @Override
  public void unbind() {
    LoyaltyCardsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtRenfeCard = null;
    target.txtCrtmCard = null;
    target.btnSave = null;

    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
  }
}
