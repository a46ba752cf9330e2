/*
 * Shows the user's wallet: balance, the default card or an add-payment prompt, and a set of
 * optional buttons that the presenter shows or hides. onCreate creates the wait view and titled
 * toolbar, then attaches to the presenter. onStart forwards to the presenter each time the
 * activity starts again, not only the first time. Every tap on a wallet action goes straight to
 * the matching presenter method, and the presenter drives visibility through the View interface.
 * The wallet id comes from the launching intent and feeds the DI module.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.MyWalletActivityModule;
import com.belbetec.belbetec.presentation.modules.payments.MyWalletPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.CreditCardViewModel;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MyWalletActivity extends BaseActivity implements MyWalletPresenter.View {
  /**
   * Callers must put the wallet id under this key as a long. getWalletIddParam falls back to -1
   * when it is absent.
   */
  public static final String PARAM_WALLET_ID = "param_wallet_id";

  @Inject MyWalletPresenter presenter;

  @BindView(R.id.rootView) ViewGroup rootView;
  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.btnInvoiceData) View btnInvoiceData;
  @BindView(R.id.viewBtnBankTicket) View viewBtnBankTicket;

  @BindView(R.id.lblCreditCardInfo) TextView lblCreditCardInfo;
  @BindView(R.id.buttonRightCreditCardInfo) ImageButton buttonRightCreditCardInfo;
  @BindView(R.id.lblNoCreditCardInfo) TextView lblNoCreditCardInfo;
  @BindView(R.id.buttonRightNoCreditCardInfo) Button buttonRightNoCreditCardInfo;
  @BindView(R.id.showAllMovements) Button buttonShowAllMovements;
  @BindView(R.id.lblDepositAmount) TextView lblDepositAmount;

  /**
   * Set only in initView, so the wait view calls depend on onCreate having run.
   */
  private WaitView waitView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    configureToolbar();
    // Attached after the toolbar and wait view exist so that presenter callbacks find them ready.
    presenter.attachView(this);
  }

  private void configureToolbar() {
    ToolBarManager toolBarManager = new ToolBarManager(toolbar);
    toolBarManager.configureToolbar(this, getString(R.string.my_wallet), ToolBarManager.LeftOption.BACK);
  }

  @Override protected void onStart() {
    super.onStart();
    // Runs on every start, including returns from screens opened by the buttons below, while
    // attachView runs only in onCreate.
    presenter.onStart();
  }

  private void initView() {
    waitView = new ModalWaitViewImp(this);
  }

  @Override public void fillWalletInfo(WalletViewModel walletViewModel) {
    lblDepositAmount.setText(walletViewModel.getAmountFormated());
  }

  /**
   * This method and showAddPaymentMethod each show one label-button pair and hide the other. This
   * keeps exactly one of the two states visible and lets the presenter switch either way.
   */
  @Override public void fillDefaultCreditCardInfo(CreditCardViewModel creditCard) {
    lblCreditCardInfo.setVisibility(View.VISIBLE);
    buttonRightCreditCardInfo.setVisibility(View.VISIBLE);

    lblCreditCardInfo.setText(creditCard.getLastNumbers());
    // The brand icon is a drawable resource id placed at the left of the text. The zeros mean no
    // drawable on the other three sides.
    lblCreditCardInfo.setCompoundDrawablesWithIntrinsicBounds(creditCard.getBrandIcon(), 0, 0, 0);

    lblNoCreditCardInfo.setVisibility(View.GONE);
    buttonRightNoCreditCardInfo.setVisibility(View.GONE);
  }

  @Override public void showAddPaymentMethod() {
    lblNoCreditCardInfo.setVisibility(View.VISIBLE);
    buttonRightNoCreditCardInfo.setVisibility(View.VISIBLE);

    lblCreditCardInfo.setVisibility(View.GONE);
    buttonRightCreditCardInfo.setVisibility(View.GONE);
  }

  @Override public void finishView() {
    finish();
  }

  /**
   * The payment method area (add payment method or change card) routes to the presenter's add-card action.
   */
  @OnClick(R.id.lnlAddPayMethod) public void onClickChangeCreditCard() {
    presenter.clickedAddCreditCard();
  }

  /**
   * Package-private rather than private, because the click binding has to call it from the same
   * package.
   */
  @OnClick(R.id.btnRechargeWallet) void onClickRechargeWallet() {
    presenter.clickedRechargeWallet();
  }

  @OnClick(R.id.showAllMovements) public void clickedShowAllMovements() {
    presenter.clickedShowAllMovements();
  }

  @OnClick(R.id.changeCoupon) public void clickedChangeCoupon() {
    presenter.clickedChangeCoupon();
  }

  @OnClick(R.id.btnAutoRecharge) public void clickedAutoRecharge() {
    presenter.clickedAutoRecharge();
  }

  @OnClick(R.id.btnInvoiceData) public void clickedInvoiceData() {
    presenter.clickedInvoiceData();
  }

  /**
   * Driven by one boolean so the presenter can both show and hide the button. false uses GONE,
   * which frees the button's space.
   */
  @Override public void showAllMovevementButton(boolean showAllMovements) {
    buttonShowAllMovements.setVisibility(showAllMovements ? View.VISIBLE : View.GONE);
  }

  /**
   * No matching show method exists here, so once hidden the invoice-data button stays hidden for
   * this activity instance.
   */
  @Override public void hideChangeInvoiceDataButton() {
    btnInvoiceData.setVisibility(View.GONE);
  }

  /**
   * Paired with hideRechargeWithBankTicket. Both act on the container viewBtnBankTicket rather
   * than the btnBankTicket button inside it.
   */
  @Override public void showRechargeWithBankTicket() {
    viewBtnBankTicket.setVisibility(View.VISIBLE);
  }

  @Override public void hideRechargeWithBankTicket() {
    viewBtnBankTicket.setVisibility(View.GONE);
  }

  @OnClick(R.id.btnBankTicket) public void clickedBankTicket() {
    presenter.clickedRechargeWithBankTicket();
  }

  @Override public void showWaitView() {
    waitView.show(rootView);
  }

  @Override public void hideWaitView() {
    waitView.hide(rootView);
  }

  @Override protected List<Object> getModules() {
    // Wraps the one-element Arrays.asList in an ArrayList, so callers get a resizable list holding
    // just this screen's module.
    return new ArrayList<>(Arrays.asList(new MyWalletActivityModule(getWalletIddParam())));
  }

  private Long getWalletIddParam() {
    // getLongExtra returns the -1 default when the extra is missing. The primitive is boxed to
    // Long, so an intent with no wallet id yields -1L.
    return getIntent().getLongExtra(PARAM_WALLET_ID, -1);
  }

  @Override protected String getTrackingScreenName() {
    return getString(R.string.analytics_name_my_wallet);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_my_wallet;
  }
}
