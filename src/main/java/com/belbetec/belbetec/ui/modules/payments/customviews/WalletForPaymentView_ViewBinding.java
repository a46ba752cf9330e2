/*
 * Binds WalletForPaymentView's fields to the views in its layout and wires its click handlers. The
 * constructor looks up each id under the source view, assigns the result to the target's fields,
 * and attaches click listeners for the five handler buttons. unbind reverses this by nulling the
 * fields and detaching those listeners, and it may run only once.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class WalletForPaymentView_ViewBinding implements Unbinder {
  private WalletForPaymentView target;

  /**
   * These references let unbind detach the listeners after the target's fields are cleared.
   * btnChangeWalletView is the same view as target.btnChangeWallet.
   */
  private View btnChangeWalletView;
  private View btnSelectedTierView;
  private View btnAddPayMethodView;
  private View btnSelectWalletView;
  private View btnTryAgainView;

  public WalletForPaymentView_ViewBinding(WalletForPaymentView target) {
    // Uses the view itself both as the target and as the root searched for ids.
    this(target, target);
  }

  public WalletForPaymentView_ViewBinding(final WalletForPaymentView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing from the
    // inflated layout or has the wrong type.
    target.waitViewContainer = Utils.findRequiredViewAsType(source, R.id.custom_view_wallet_for_payment_waitViewContainer, "field 'waitViewContainer'", ViewGroup.class);
    target.waitViewShimmer = Utils.findRequiredViewAsType(source, R.id.custom_view_wallet_for_payment_waitViewShimmer, "field 'waitViewShimmer'", ShimmerFrameLayout.class);
    target.imgWalletIcon = Utils.findRequiredViewAsType(source, R.id.custom_view_wallet_for_payment_imgWalletIcon, "field 'imgWalletIcon'", ImageView.class);
    target.lblWalletName = Utils.findRequiredViewAsType(source, R.id.custom_view_wallet_for_payment_lblWalletName, "field 'lblWalletName'", TextView.class);
    target.lblWalletAmount = Utils.findRequiredViewAsType(source, R.id.custom_view_wallet_for_payment_lblWalletAmount, "field 'lblWalletAmount'", TextView.class);
    // This button is looked up once and serves both as a bound field and as a click source for
    // clickedChangeWallet.
    view = Utils.findRequiredView(source, R.id.custom_view_wallet_for_payment_btnChangeWallet, "field 'btnChangeWallet' and method 'clickedChangeWallet'");
    target.btnChangeWallet = Utils.castView(view, R.id.custom_view_wallet_for_payment_btnChangeWallet, "field 'btnChangeWallet'", Button.class);
    btnChangeWalletView = view;
    // The debouncing listener filters rapid repeat clicks before calling the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedChangeWallet();
      }
    });
    target.viewMainContainer = Utils.findRequiredViewAsType(source, R.id.custom_view_wallet_for_payment_viewMainContainer, "field 'viewMainContainer'", ViewGroup.class);
    target.viewFooterContainer = Utils.findRequiredViewAsType(source, R.id.custom_view_wallet_for_payment_viewFooterContainer, "field 'viewFooterContainer'", ViewGroup.class);
    target.viewPayButtonContainer = Utils.findRequiredViewAsType(source, R.id.custom_view_wallet_for_payment_viewPayButtonContainer, "field 'viewPayButtonContainer'", ViewGroup.class);
    target.walletFastRechargeView = Utils.findRequiredViewAsType(source, R.id.custom_view_wallet_for_payment_viewWalletFastRecharge, "field 'walletFastRechargeView'", WalletFastRechargeView.class);
    target.viewSelectWallet = Utils.findRequiredView(source, R.id.custom_view_wallet_for_payment_viewSelectWallet, "field 'viewSelectWallet'");
    target.viewNotPayMethod = Utils.findRequiredView(source, R.id.custom_view_wallet_for_payment_viewNotPayMethod, "field 'viewNotPayMethod'");
    target.viewSelectedTierForRecharge = Utils.findRequiredView(source, R.id.custom_view_wallet_for_payment_viewSelectedTierForRecharge, "field 'viewSelectedTierForRecharge'");
    target.lblSelectedTierForRecharge = Utils.findRequiredViewAsType(source, R.id.custom_view_wallet_for_payment_lblSelectedTierForRecharge, "field 'lblSelectedTierForRecharge'", TextView.class);
    target.viewLoadWalletError = Utils.findRequiredView(source, R.id.custom_view_wallet_for_payment_viewLoadWalletError, "field 'viewLoadWalletError'");
    target.txtLoadWalletError = Utils.findRequiredViewAsType(source, R.id.custom_view_wallet_for_payment_txtLoadWalletError, "field 'txtLoadWalletError'", TextView.class);
    // Buttons that only have a click handler are kept here for unbind, not stored on the target.
    view = Utils.findRequiredView(source, R.id.custom_view_wallet_for_payment_btnSelectedTierForRecharge, "method 'clickedSelectedTierForRecharge'");
    btnSelectedTierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSelectedTierForRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_view_wallet_for_payment_btnAddPayMethod, "method 'clickedAddPayMethod'");
    btnAddPayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedAddPayMethod();
      }
    });
    // The select-wallet button calls the same handler as btnChangeWallet, matching the two ids
    // listed in its @OnClick.
    view = Utils.findRequiredView(source, R.id.custom_view_wallet_for_payment_btnSelectWallet, "method 'clickedChangeWallet'");
    btnSelectWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedChangeWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_view_wallet_for_payment_btnTryAgain, "method 'clickedRecoverableError'");
    btnTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedRecoverableError();
      }
    });
  }

  @Override
  public void unbind() {
    WalletForPaymentView target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any WalletForPaymentView method that touches these views throws
    // NullPointerException.
    target.waitViewContainer = null;
    target.waitViewShimmer = null;
    target.imgWalletIcon = null;
    target.lblWalletName = null;
    target.lblWalletAmount = null;
    target.btnChangeWallet = null;
    target.viewMainContainer = null;
    target.viewFooterContainer = null;
    target.viewPayButtonContainer = null;
    target.walletFastRechargeView = null;
    target.viewSelectWallet = null;
    target.viewNotPayMethod = null;
    target.viewSelectedTierForRecharge = null;
    target.lblSelectedTierForRecharge = null;
    target.viewLoadWalletError = null;
    target.txtLoadWalletError = null;

    // Detaching the listeners means the buttons no longer keep the target reachable through them.
    btnChangeWalletView.setOnClickListener(null);
    btnChangeWalletView = null;
    btnSelectedTierView.setOnClickListener(null);
    btnSelectedTierView = null;
    btnAddPayMethodView.setOnClickListener(null);
    btnAddPayMethodView = null;
    btnSelectWalletView.setOnClickListener(null);
    btnSelectWalletView = null;
    btnTryAgainView.setOnClickListener(null);
    btnTryAgainView = null;
  }
}
