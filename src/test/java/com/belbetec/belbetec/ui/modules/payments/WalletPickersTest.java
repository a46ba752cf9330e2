/*
 * Tests three ways a payment flow chooses a wallet: the embedded WalletForPaymentView widget, the
 * full-screen SelectWalletListActivity, and the sheet of
 * SelectWalletListWithCallbackActionCommand. Each test starts from a backend with Ana's Personal
 * wallet of 1250 cents and a card, Ben's Family wallet of 8000 shared with Ana, and Ana's Dollars
 * wallet in USD. Listeners and callbacks append to local lists, so assertions read the order of
 * states or wallet ids the code reported.
 */
package com.belbetec.belbetec.ui.modules.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.SelectWalletListWithCallbackActionCommand;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentPayButtonView;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Choosing the wallet to pay with, in the widget and the pickers that the payment screens embed. */
@RunWith(RobolectricTestRunner.class)
public class WalletPickersTest {

  private BackendServer backend;
  private long personal;
  private long family;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendServer().start();
    BackendServer.Account ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    BackendServer.Account ben = backend.addAccount("ben@example.com", "ben-secret", "Ben", "Gil", "ES");
    personal = backend.payments.addWallet(ana, "Personal", 1250, "EUR");
    backend.payments.addCard(personal, "VISA", "4242", 12, 2040);
    family = backend.payments.addWallet(ben, "Family", 8000, "EUR");
    backend.payments.shareWallet(family, ana);
    // A wallet in another currency: the pickers list it, but it cannot pay an amount in euros.
    backend.payments.addWallet(ana, "Dollars", 9000, "USD", "EC", "PLACETOPAY");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void theWidgetOffersARechargeWhenShortAndAnotherWalletFromItsSheet() throws Exception {
    Activity host = WalletsTest.openWallet("ana@example.com", "ana-secret", 0);
    List<String> states = new ArrayList<>();
    List<Long> paidWith = new ArrayList<>();
    // Built by hand and added to the wallet screen's root view, so it lays out inside a real
    // window.
    WalletForPaymentView widget = new WalletForPaymentView(host);
    ((ViewGroup) host.findViewById(R.id.rootView)).addView(widget);
    // Each reported state is appended, so the latest state is the last element.
    widget.setChangeListener(new WalletForPaymentView.ChangeListener() {
      @Override public void canNotPay(WalletForPaymentView.NotCanPayReason reason) {
        states.add(reason.toString());
      }
      @Override public void canPay() {
        states.add("PAY");
      }
      @Override public void canPayWithRecharge() {
        states.add("RECHARGE_AND_PAY");
      }
    });
    // The pay action records which wallet is selected at the moment pay is clicked.
    widget.setPayButtonView(new WalletForPaymentPayButtonView(host, "Pay", "Recharge and pay"),
        () -> paidWith.add(widget.getSelectedWalletId()));
    // 2000 cents against Personal's 1250 leaves the widget short, so it reports NEED_TO_RECHARGE.
    widget.initWithAmountToPay(Money.createWithEuro(2000));
    assertTrue(Host.await(() -> states.contains("NEED_TO_RECHARGE")));
    ViewGroup tiers = widget.findViewById(R.id.custom_view_wallet_for_payment_viewWalletFastRecharge);
    assertEquals(4, tiers.getChildCount());
    // Picking the first of the four fast-recharge tiers turns the widget's state into recharge and
    // pay.
    Host.click(tiers.getChildAt(0));
    assertEquals("RECHARGE_AND_PAY", states.get(states.size() - 1));
    assertEquals(Money.createWithEuro(800), widget.getSelectedAmountForRecharge());
    Host.click(widget.findViewById(R.id.customview_wallet_for_payment_pay_button_btnPay));
    // Pay used Personal, the wallet selected from the start.
    assertEquals(List.of(personal), paidWith);

    Host.settle();
    Host.click(widget.findViewById(R.id.custom_view_wallet_for_payment_btnChangeWallet));
    Host.settle();
    String sheet = Host.dialog();
    // The sheet lists Family and a note that wallets in currencies other than EUR cannot pay.
    assertTrue(sheet, sheet.contains("Family") && sheet.contains(host.getString(R.string.wallets_in_other_currency_cannot_pay, "EUR")));
    RecyclerView wallets = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_wallet_list_recyclerView);
    // Row 1 is Family, whose 8000 cents cover the 2000, so the widget reports PAY.
    WalletsTest.tap(host, wallets, 1);
    assertTrue(Host.await(() -> states.get(states.size() - 1).equals("PAY")));
    assertEquals(Long.valueOf(family), widget.getSelectedWalletId());
    assertTrue(Host.describe(host).contains("Family"));
  }

  @Test
  public void theFullScreenListGivesBackTheChosenWallet() throws Exception {
    Host.signIn("ana@example.com", "ana-secret");
    Activity list = Host.start(new Intent(RuntimeEnvironment.getApplication(), SelectWalletListActivity.class)
        .putExtra(SelectWalletListActivity.PARAM_SELECTED_WALLET_ID, personal)
        .putExtra(SelectWalletListActivity.PARAM_AMOUNT_TO_PAY, Money.createWithEuro(9000)));
    RecyclerView wallets = list.findViewById(R.id.recyclerView);
    // All three of Ana's wallets are listed, Dollars included.
    assertTrue(Host.await(() -> wallets.getAdapter().getItemCount() == 3));
    // Tapping row 1 leaves the list open. Tapping row 0, the wallet passed in as selected,
    // finishes it and returns that wallet as the result.
    WalletsTest.tap(list, wallets, 1);
    assertTrue(!list.isFinishing());
    WalletsTest.tap(list, wallets, 0);
    assertTrue(list.isFinishing());
    assertEquals(personal, shadowOf(list).getResultIntent()
        .getLongExtra(SelectWalletListActivity.RESULT_PARAM_SELECTED_WALLET_ID, 0));
  }

  @Test
  public void theSheetWithACallbackHandsOnTheWalletChosenThere() throws Exception {
    Activity host = WalletsTest.openWallet("ana@example.com", "ana-secret", 0);
    List<Long> chosen = new ArrayList<>();
    // Personal is passed in as the wallet already selected.
    new SelectWalletListWithCallbackActionCommand(host, "Pay the toll with", null, personal,
        new SelectWalletListWithCallbackActionCommand.Callback() {
          @Override public void walletSelected(Long walletId) {
            chosen.add(walletId);
          }
          @Override public void cancelWalletSelection() {
            chosen.add(-1L);
          }
        }).execute();
    assertTrue(Host.await(() -> Host.dialog().contains("Family")));
    assertTrue(Host.dialog().contains("Pay the toll with"));
    RecyclerView wallets = ShadowDialog.getLatestDialog().findViewById(R.id.fragment_select_wallet_recyclerView);
    WalletsTest.tap(host, wallets, 1);
    // Tapping a row only selects it; the sheet's select button passes the choice to
    // walletSelected.
    Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.fragment_select_wallet_btnSelectWallet));
    Host.settle();
    // Exactly one callback, with Family. A cancel would have added -1.
    assertEquals(List.of(family), chosen);
  }
}
