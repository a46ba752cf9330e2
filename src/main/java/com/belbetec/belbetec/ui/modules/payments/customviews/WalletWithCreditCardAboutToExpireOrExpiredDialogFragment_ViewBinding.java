/*
 * Binds WalletWithCreditCardAboutToExpireOrExpiredDialogFragment to its inflated layout. It fills
 * the three view fields and sets click listeners on three buttons, each of which calls a fragment
 * method. It keeps a reference to each button so unbind can remove the listeners and drop every
 * reference. Any missing id makes the lookups fail at bind time.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class WalletWithCreditCardAboutToExpireOrExpiredDialogFragment_ViewBinding implements Unbinder {
  private WalletWithCreditCardAboutToExpireOrExpiredDialogFragment target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View closeButton;
  private View noUpdateButton;
  private View updateButton;

  /**
   * There is only the two-argument form. The fragment calls ButterKnife.bind(this, rootView), so
   * source is the view inflated in onCreateView.
   */
  public WalletWithCreditCardAboutToExpireOrExpiredDialogFragment_ViewBinding(final WalletWithCreditCardAboutToExpireOrExpiredDialogFragment target,
                                                                              View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired_rootView, "field 'rootView'", ViewGroup.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired_txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired_txtSubtitle, "field 'txtSubtitle'", TextView.class);
    View view;
    // The string names the target method, so a missing button is reported by the handler it was
    // meant to call.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired_btnClose, "method 'onClickBtnClose'");
    closeButton = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnClose();
      }
    });
    // Close and no-update share onClickBtnClose, matching the two ids in the fragment's first
    // @OnClick.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired_btnNoUpdate, "method 'onClickBtnClose'");
    noUpdateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired_btnUpdate, "method 'onClickBtnUpdate'");
    updateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    WalletWithCreditCardAboutToExpireOrExpiredDialogFragment target = this.target;
    // Like the cell binding, a second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.txtTitle = null;
    target.txtSubtitle = null;

    // Removing each listener releases the anonymous class that holds target, so the buttons no
    // longer keep the fragment reachable.
    closeButton.setOnClickListener(null);
    closeButton = null;
    noUpdateButton.setOnClickListener(null);
    noUpdateButton = null;
    updateButton.setOnClickListener(null);
    updateButton = null;
  }
}
