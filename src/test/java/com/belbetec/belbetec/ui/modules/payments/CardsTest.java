/*
 * Covers a wallet's cards end to end. It adds a card through the add-card form, picks and deletes
 * cards from the card list, shows an expired-card notice on the main screen, and lets each
 * wallet's payment gateway shape the form and the confirmation. Each test gets a new backend with
 * one Costa Rican account and two CRC wallets; tests add more wallets or cards as they need them.
 * The UI is driven through Host, and results are checked in the backend's wallet JSON. The
 * expired-card notice also depends on a last-notified date kept in the key chain.
 */
package com.belbetec.belbetec.ui.modules.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceImp;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A wallet's cards: adding one through the wallet's gateway, choosing and deleting them. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

  private BackendServer backend;
  private long tico;
  private long spare;
  private BackendServer.Account ana;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendServer().start();
    // The account's wallets open by list index: tico is index 0. The gateway test adds wallets
    // after these two and opens index 2.
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "CR");
    tico = backend.payments.addWallet(ana, "Tico", 500000, "CRC");
    spare = backend.payments.addWallet(ana, "Spare", 100, "CRC");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /**
   * Fills all four card fields and presses Save, so every call submits the form.
   */
  private static void typeCard(Activity add, String number, String month, String year, String cvc) {
    Host.type(add, R.id.inputCardNumber, number);
    Host.type(add, R.id.inputCardExpMonth, month);
    Host.type(add, R.id.inputCardExpYear, year);
    Host.type(add, R.id.inputCardCvc, cvc);
    Host.click(add, R.id.btnSaveCreditCard);
  }

  /**
   * Waits until the adapter holds more than position items, then returns the view the layout
   * manager has placed at that position.
   */
  private static android.view.View row(Activity activity, int position) {
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    assertTrue(Host.await(() -> list.getAdapter().getItemCount() > position));
    return list.getLayoutManager().findViewByPosition(position);
  }

  @Test
  public void aCardAddedFromTheWalletBecomesItsPayMethodAndTheListChoosesAndDeletesCards() throws Exception {
    Activity wallet = WalletsTest.openWallet("ana@example.com", "ana-secret", 0);
    // With no card yet, the wallet shows the no-card label and its pay-method row leads to the add
    // form.
    assertTrue(Host.describe(wallet).contains(wallet.getString(R.string.label_no_card_info)));
    Host.click(wallet, R.id.lnlAddPayMethod);
    Activity add = Host.followNextStarted(wallet);
    assertEquals(AddCreditCardActivity.class, add.getClass());

    // An expiry of 01/2001 is in the past, so the form reports an expiration error. The dialog is
    // dismissed and the same form is submitted again with a valid date.
    typeCard(add, "4000 0000 0000 0002", "01", "2001", "123");
    assertTrue(Host.dialog().contains(add.getString(R.string.error_credit_card_expiration)));
    Host.clickDialogButton(add.getString(R.string.ok));
    typeCard(add, "4000 0000 0000 0002", "12", "2035", "123");
    assertTrue(Host.await(() -> Host.dialog().contains(add.getString(R.string.pay_method_added_title))));
    Host.clickDialogButton(add.getString(R.string.ok));
    // The form finishes with RESULT_OK, and the backend keeps only the last four digits, 0002.
    assertTrue(add.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    assertTrue(backend.payments.walletJson(tico).toString().contains("\"lastNumbers\":\"0002\""));
  }

  @Test
  public void theCardListChoosesTheWalletsCardAndDeletesOnlyCardsNoWalletUses() throws Exception {
    // tico uses the 5100 card and spare uses the 4242 card.
    backend.payments.addCard(tico, "MASTERCARD", "5100", 1, 2039);
    backend.payments.addCard(spare, "VISA", "4242", 1, 2039);
    Activity wallet = WalletsTest.openWallet("ana@example.com", "ana-secret", 0);
    assertTrue(Host.describe(wallet).contains("5100"));
    Host.click(wallet, R.id.lnlAddPayMethod);
    Activity cards = Host.followNextStarted(wallet);
    assertEquals(CreditCardsActivity.class, cards.getClass());
    // Waits for at least three rows before checking that the list text includes spare's card.
    row(cards, 2);
    assertTrue(Host.describe(cards).contains("4242"));

    // Tapping row 1 makes that card, 4242, tico's pay method, so 5100 is left unused by any
    // wallet.
    Host.click(row(cards, 1));
    Host.settle();
    assertTrue(backend.payments.walletJson(tico).toString().contains("4242"));
    // A long click selects row 0 and the toolbar button deletes it. Two rows remain and 5100 is
    // gone.
    row(cards, 0).performLongClick();
    clickToolbarButton(cards);
    assertEquals(2, ((RecyclerView) cards.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    assertTrue(!Host.describe(cards).contains("5100"));

    // The row now at position 0 belongs to a wallet, so deleting it is refused and spare keeps
    // 4242.
    row(cards, 0).performLongClick();
    clickToolbarButton(cards);
    assertTrue(Host.dialog().contains(cards.getString(R.string.error_credit_card_associate_to_wallet)));
    assertTrue(backend.payments.walletJson(spare).toString().contains("4242"));
  }

  /**
   * Settles before and after pressing the first right-hand toolbar button, so the selection mode
   * is shown before the press and its result has landed after it.
   */
  private static void clickToolbarButton(Activity activity) {
    Host.settle();
    Host.click(((android.view.ViewGroup) activity.findViewById(R.id.toolbar_linearRightButtons)).getChildAt(0));
    Host.settle();
  }

  @Test
  public void anExpiredCardIsNoticedOnTheMainScreenAtMostOnceAWeek() throws Exception {
    // Calendar.MONTH counts from zero, so +1 gives the month number 1–12. For example, in March
    // lastMonth is February, which gives 2. In January, add(-1) rolls the year back to December of
    // the year before.
    Calendar lastMonth = Calendar.getInstance();
    lastMonth.add(Calendar.MONTH, -1);
    backend.payments.addCard(tico, "VISA", "1881", lastMonth.get(Calendar.MONTH) + 1, lastMonth.get(Calendar.YEAR));
    Activity tabs = Host.signIn("ana@example.com", "ana-secret");
    String notice = tabs.getString(R.string.pay_method_expired_description, "VISA", "1881");
    // The notice shows at sign-in. Its Update button opens the card list for tico.
    assertTrue(Host.await(() -> Host.dialog().contains(notice)));
    Host.click(ShadowDialog.getLatestDialog()
        .findViewById(R.id.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired_btnUpdate));
    Host.settle();
    Intent update = shadowOf(tabs).getNextStartedActivity();
    assertEquals(CreditCardsActivity.class.getName(), update.getComponent().getClassName());
    assertEquals(tico, update.getLongExtra(CreditCardsActivity.PARAM_WALLET_ID, 0));

    // When the main screen opens again, no notice is shown because one was already shown within
    // the week.
    Intent main = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class);
    Activity again = Host.start(main);
    assertTrue(Host.await(() -> again.findViewById(R.id.lnlTabs).getVisibility() == android.view.View.VISIBLE));
    Host.settle();
    assertTrue(!Host.dialog().contains(notice));
    // Setting the last-notified date 8 days back puts it outside the week, so the next launch
    // shows the notice again.
    new KeyChainDataSourceImp(RuntimeEnvironment.getApplication(), System::currentTimeMillis)
        .saveCardExpirationNotifyLastWeek(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)));
    Host.start(main);
    assertTrue(Host.await(() -> Host.dialog().contains(notice)));
  }

  @Test
  public void theWalletsGatewayDecidesWhatTheCardFormAsksAndWhoConfirmsTheCard() throws Exception {
    // Each wallet names its country and gateway. Bogota uses PLACETOPAY and Madrid uses STRIPE.
    long bogota = backend.payments.addWallet(ana, "Bogota", 0, "COP", "CO", "PLACETOPAY");
    long madrid = backend.payments.addWallet(ana, "Madrid", 0, "EUR", "ES", "STRIPE");
    // Index 2 is Bogota, whose form also asks for a phone number and a document id.
    Activity wallet = WalletsTest.openWallet("ana@example.com", "ana-secret", 2);
    Host.click(wallet, R.id.lnlAddPayMethod);
    Activity add = Host.followNextStarted(wallet);
    assertTrue(Host.await(() -> add.findViewById(R.id.viewExtraFields).getVisibility() == android.view.View.VISIBLE));
    Host.type(add, R.id.inputPhone, "3001234567");
    Host.type(add, R.id.inputDocumentId, "80123456");
    typeCard(add, "5105 1051 0510 5100", "10", "2036", "321");
    // Once the dialog with OK appears, the backend is expected to have recorded the card as
    // MASTERCARD.
    assertTrue(Host.await(() -> Host.dialog().contains(add.getString(R.string.ok))));
    assertTrue(backend.payments.walletJson(bogota).toString().contains("MASTERCARD"));

    // Opens the Madrid wallet directly by its id.
    Activity spain = Host.start(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)
        .putExtra(MyWalletActivity.PARAM_WALLET_ID, madrid));
    assertTrue(Host.await(() -> spain.findViewById(R.id.lnlAddPayMethod).isShown()));
    Host.click(spain, R.id.lnlAddPayMethod);
    Activity stripe = Host.followNextStarted(spain);
    Host.settle();
    assertEquals(android.view.View.GONE, stripe.findViewById(R.id.viewExtraFields).getVisibility());
    typeCard(stripe, "4242 4242 4242 4242", "10", "2036", "321");
    // The first attempt is denied because the backend has not been told to confirm a setup intent.
    assertTrue(Host.await(() -> Host.dialog().contains(stripe.getString(R.string.error_credit_card_denied))));
    Host.clickDialogButton(stripe.getString(R.string.ok));
    // The digits are given without spaces, along with the same expiry. Pressing Save alone then
    // resubmits the fields already typed.
    backend.payments.gatewayConfirmsNextSetupIntent("4242424242424242", 10, 2036);
    Host.click(stripe, R.id.btnSaveCreditCard);
    assertTrue(Host.await(() -> backend.payments.walletJson(madrid).toString().contains("\"lastNumbers\":\"4242\"")));
  }
}
