package com.belbetec.belbetec.ui.modules.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A wallet's cards: adding one through the wallet's gateway, choosing and deleting them. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

  private BackendServer backend;
  private long tico;
  private long spare;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendServer().start();
    BackendServer.Account ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "CR");
    tico = backend.payments.addWallet(ana, "Tico", 500000, "CRC");
    spare = backend.payments.addWallet(ana, "Spare", 100, "CRC");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private static void typeCard(Activity add, String number, String month, String year, String cvc) {
    Host.type(add, R.id.inputCardNumber, number);
    Host.type(add, R.id.inputCardExpMonth, month);
    Host.type(add, R.id.inputCardExpYear, year);
    Host.type(add, R.id.inputCardCvc, cvc);
    Host.click(add, R.id.btnSaveCreditCard);
  }

  private static android.view.View row(Activity activity, int position) {
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    assertTrue(Host.await(() -> list.getAdapter().getItemCount() > position));
    return list.getLayoutManager().findViewByPosition(position);
  }

  @Test
  public void aCardAddedFromTheWalletBecomesItsPayMethodAndTheListChoosesAndDeletesCards() throws Exception {
    Activity wallet = WalletsTest.openWallet("ana@example.com", "ana-secret", 0);
    assertTrue(Host.describe(wallet).contains(wallet.getString(R.string.label_no_card_info)));
    Host.click(wallet, R.id.lnlAddPayMethod);
    Activity add = Host.followNextStarted(wallet);
    assertEquals(AddCreditCardActivity.class, add.getClass());

    typeCard(add, "4000 0000 0000 0002", "01", "2001", "123");
    assertTrue(Host.dialog().contains(add.getString(R.string.error_credit_card_expiration)));
    Host.clickDialogButton(add.getString(R.string.ok));
    typeCard(add, "4000 0000 0000 0002", "12", "2035", "123");
    assertTrue(Host.await(() -> Host.dialog().contains(add.getString(R.string.ok))));
    Host.clickDialogButton(add.getString(R.string.ok));
    assertTrue(add.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    assertTrue(backend.payments.walletJson(tico).toString().contains("\"lastNumbers\":\"0002\""));
  }

  @Test
  public void theCardListChoosesTheWalletsCardAndDeletesOnlyCardsNoWalletUses() throws Exception {
    backend.payments.addCard(tico, "MASTERCARD", "5100", 1, 2039);
    backend.payments.addCard(spare, "VISA", "4242", 1, 2039);
    Activity wallet = WalletsTest.openWallet("ana@example.com", "ana-secret", 0);
    assertTrue(Host.describe(wallet).contains("5100"));
    Host.click(wallet, R.id.lnlAddPayMethod);
    Activity cards = Host.followNextStarted(wallet);
    assertEquals(CreditCardsActivity.class, cards.getClass());
    row(cards, 2);
    assertTrue(Host.describe(cards).contains("4242"));

    row(cards, 1).performClick();
    Host.settle();
    assertTrue(backend.payments.walletJson(tico).toString().contains("4242"));
    row(cards, 0).performLongClick();
    clickToolbarButton(cards);
    assertEquals(2, ((RecyclerView) cards.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    assertTrue(!Host.describe(cards).contains("5100"));

    row(cards, 0).performLongClick();
    clickToolbarButton(cards);
    assertTrue(Host.dialog().contains(cards.getString(R.string.error_credit_card_associate_to_wallet)));
    assertTrue(backend.payments.walletJson(spare).toString().contains("4242"));
  }

  private static void clickToolbarButton(Activity activity) {
    Host.settle();
    ((android.view.ViewGroup) activity.findViewById(R.id.toolbar_linearRightButtons)).getChildAt(0).performClick();
    Host.settle();
  }
}
