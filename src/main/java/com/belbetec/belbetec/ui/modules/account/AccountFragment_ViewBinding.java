/*
 * Binds AccountFragment's views and clicks to an inflated layout. The constructor stores the root
 * view, the greeting label and the loyalty cards button in the fragment's fields, and wires four
 * buttons to the fragment's click methods. It keeps the clickable views so that unbind can detach
 * their listeners and clear the fragment's fields; unbind may run only once.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View loyaltyCardsView;
  private View myUserDataView;
  private View securityView;
  private View logoutView;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_root_view, "field 'rootView'", ViewGroup.class);
    target.lblHelloUserName = Utils.findRequiredViewAsType(source, R.id.lblHelloUserName, "field 'lblHelloUserName'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btnLoyaltyCards, "field 'btnLoyaltyCards' and method 'onClickLoyaltyCards'");
    // The same view serves as both a bound field and a click source, so it is cast to LinearLayout
    // and also given a listener.
    target.btnLoyaltyCards = Utils.castView(view, R.id.btnLoyaltyCards, "field 'btnLoyaltyCards'", LinearLayout.class);
    loyaltyCardsView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap calls the
    // fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoyaltyCards();
      }
    });
    // These three ids are bound only for clicks, so no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.btnMyUserData, "method 'onClickMyUserData'");
    myUserDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyUserData();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSecurity, "method 'onClickSecurity'");
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'clickedLogout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedLogout();
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.lblHelloUserName = null;
    target.btnLoyaltyCards = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it alive.
    loyaltyCardsView.setOnClickListener(null);
    loyaltyCardsView = null;
    myUserDataView.setOnClickListener(null);
    myUserDataView = null;
    securityView.setOnClickListener(null);
    securityView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
