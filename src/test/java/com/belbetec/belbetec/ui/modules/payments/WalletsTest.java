/*
 * Tests the wallets list opened from the side menu and the screens each wallet opens. It also
 * holds the static helpers the other payment tests share. openFromMenu finds a menu option by its
 * title resource, openWallet signs in and opens a wallet by list position, and tap fires a touch
 * on a RecyclerView row and returns the activity that row started. Each test starts a backend with
 * Ana's Personal wallet of 1250 cents and a card, plus Ben's Family wallet of 8000 shared with
 * her.
 */
package com.belbetec.belbetec.ui.modules.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.host.Tap;
import com.belbetec.belbetec.presentation.modules.tab.viewmodels.MenuOptionViewModel;
import com.belbetec.belbetec.ui.modules.coupons.ManuallyCouponRedeemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's wallets: the side menu's list and each wallet's screen. */
@RunWith(RobolectricTestRunner.class)
public class WalletsTest {

  private BackendServer backend;
  private BackendServer.Account ana;
  private long personal;
  /**
   * Ben's wallet, which Ana sees as a beneficiary.
   */
  private long shared;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    BackendServer.Account ben = backend.addAccount("ben@example.com", "ben-secret", "Ben", "Gil", "ES");
    personal = backend.payments.addWallet(ana, "Personal", 1250, "EUR");
    backend.payments.addCard(personal, "VISA", "4242", 12, 2040);
    shared = backend.payments.addWallet(ben, "Family", 8000, "EUR");
    backend.payments.shareWallet(shared, ana);
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** Opens the side menu's option with this title; the screen that it starts. */
  static Activity openFromMenu(Activity tabs, int title) throws Exception {
    // Waits for the menu list to exist before reading its options.
    assertTrue(Host.await(() -> tabs.findViewById(R.id.menu_fragment_list) != null));
    ListView options = tabs.findViewById(R.id.menu_fragment_list);
    for (int i = 0; i < options.getCount(); i++) {
      // Options are matched by title resource id, not by shown text.
      if (((MenuOptionViewModel) options.getItemAtPosition(i)).getTitleId() == title) {
        // performItemClick runs the list's item listener as a tap would.
        options.performItemClick(options.getChildAt(i), i, options.getItemIdAtPosition(i));
        Host.settle();
        return Host.followNextStarted(tabs);
      }
    }
    // Reached only when no option carries this title.
    throw new AssertionError("No menu option " + tabs.getString(title));
  }

  @Test
  public void theMenuShowsTheFirstWalletAndListsEveryWalletOpeningEachAsItsUserMay() throws Exception {
    Activity tabs = Host.signIn("ana@example.com", "ana-secret");
    // The menu header shows the first wallet, Personal, with its 1250 cents as 12.50.
    assertTrue(Host.await(() -> tabs.findViewById(R.id.menu_fragment_lblMenuWalletAmount) != null
        && ((TextView) tabs.findViewById(R.id.menu_fragment_lblMenuWalletAmount)).getText().toString().contains("12.50")));

    Activity list = openFromMenu(tabs, R.string.my_wallets);
    RecyclerView wallets = list.findViewById(R.id.recyclerView);
    // Ana's own wallet and the one shared with her.
    assertTrue(Host.await(() -> wallets.getAdapter().getItemCount() == 2));
    String shown = Host.describe(list);
    assertTrue(shown, shown.contains("Personal") && shown.contains("Family") && shown.contains("80"));

    Activity mine = tap(list, wallets, 0);
    assertEquals(MyWalletActivity.class, mine.getClass());
    assertTrue(Host.await(() -> Host.describe(mine).contains("12.50") && Host.describe(mine).contains("4242")));
    // The shared wallet opens the beneficiary screen, not the owner's.
    Activity family = tap(list, wallets, 1);
    assertEquals(WalletDetailBeneficiaryActivity.class, family.getClass());
    assertTrue(Host.await(() -> Host.describe(family).contains("Family")));
  }

  @Test
  public void anEcuadorWalletAndASharedOneShowTheirBalanceAndMovementsOnly() throws Exception {
    // A third wallet, listed at position 2. After the 300-cent charge, 4200 - 300 = 3900 cents
    // shows as 39.00.
    long quito = backend.payments.addWallet(ana, "Quito", 4200, "USD", "EC", "PLACETOPAY");
    backend.payments.charge(ana, quito, 300, "serticket", "Centro ticket");
    backend.payments.charge(ana, shared, 700, "booking", "Family booking");
    Activity list = openFromMenu(Host.signIn("ana@example.com", "ana-secret"), R.string.my_wallets);
    RecyclerView wallets = list.findViewById(R.id.recyclerView);
    assertTrue(Host.await(() -> wallets.getAdapter().getItemCount() == 3));

    Activity ecuador = tap(list, wallets, 2);
    assertEquals(UrbaparkWalletDetailActivity.class, ecuador.getClass());
    assertTrue(Host.await(() -> Host.describe(ecuador).contains("39.00") && Host.describe(ecuador).contains("Centro ticket")));
    Activity family = tap(list, wallets, 1);
    // The shared wallet's movements include the charge Ana made on it.
    assertTrue(Host.await(() -> Host.describe(family).contains("Family booking")));
  }

  @Test
  public void theWalletScreensButtonsOpenWhatTheySayAndBankTransferOnlyForAWalletThatTakesIt() throws Exception {
    long cardless = backend.payments.addWallet(ana, "Cardless", 0, "EUR");
    // Cardless is third, after Personal and Family.
    Activity wallet = openWallet("ana@example.com", "ana-secret", 2);
    String bankTicket = wallet.getString(R.string.label_recharge_bank_ticket);
    // No bank ticket option is shown until the backend allows bank tickets.
    assertFalse(Host.describe(wallet).contains(bankTicket));
    Tap.text(wallet.getWindow().getDecorView(), wallet.getString(R.string.label_add_pay_method));
    assertEquals(AddCreditCardActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    Tap.text(wallet.getWindow().getDecorView(), wallet.getString(R.string.label_redeem_coupon));
    assertEquals(ManuallyCouponRedeemActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

    backend.payments.allowBankTickets(cardless);
    // Reopened by id, so the wallet is loaded again after the change.
    Activity again = Host.start(new Intent(wallet, MyWalletActivity.class).putExtra(MyWalletActivity.PARAM_WALLET_ID, cardless));
    assertTrue(Host.await(() -> Host.describe(again).contains(bankTicket)));
    Tap.text(again.getWindow().getDecorView(), bankTicket);
    assertEquals(SelectRechargeTierActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
  }

  /** Signs in and opens the wallet at this position of the side menu's list: its screen. */
  static Activity openWallet(String email, String password, int position) throws Exception {
    Activity list = openFromMenu(Host.signIn(email, password), R.string.my_wallets);
    RecyclerView wallets = list.findViewById(R.id.recyclerView);
    // Waits until the list has a row at this position.
    assertTrue(Host.await(() -> wallets.getAdapter().getItemCount() > position));
    Activity wallet = tap(list, wallets, position);
    // The balance label fills in once the wallet has loaded, so callers receive a loaded screen.
    assertTrue(Host.await(() -> ((TextView) wallet.findViewById(R.id.lblDepositAmount)).length() > 0));
    return wallet;
  }

  /** Taps the list's row at this position; the screen that it opens. */
  static Activity tap(Activity activity, RecyclerView list, int position) throws Exception {
    // findViewByPosition finds only rows that are laid out, so callers scroll to a row first when
    // it may be off screen.
    android.view.View row = list.getLayoutManager().findViewByPosition(position);
    // Apart from any earlier tap, so that no two make a double tap.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    // Down and up at the same instant, 5 pixels inside the row's top-left corner, make a tap
    // rather than a drag or a long press.
    long time = android.os.SystemClock.uptimeMillis();
    for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
      list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, row.getX() + 5, row.getY() + 5, 0));
    }
    Host.settle();
    // Returns the screen the tap started, looked up from the activity that started it.
    return Host.followNextStarted(activity);
  }
}
