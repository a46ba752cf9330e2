/*
 * Covers turning a wallet's auto recharge on and off from its screen, and the top-up the backend
 * makes once it is on. Every test gets a new backend with one account and two wallets: a first
 * wallet holding 1250 cents and a card, and a second wallet with no card. The app opens a wallet
 * by its list index, and openAutoRecharge moves from that wallet screen to the auto-recharge
 * screen. The backend is then asked for the stored settings and the balance.
 */
package com.belbetec.belbetec.ui.modules.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.account.AutoRechargeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A wallet's auto recharge, set from its screen, and the top-ups that it then makes. */
@RunWith(RobolectricTestRunner.class)
public class AutoRechargeTest {

  private BackendServer backend;
  private BackendServer.Account ana;
  private long personal;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    // The tests use list index 0 for this wallet and index 1 for the cardless one added after it.
    personal = backend.payments.addWallet(ana, "Personal", 1250, "EUR");
    backend.payments.addCard(personal, "VISA", "4242", 12, 2040);
    backend.payments.addWallet(ana, "Cardless", 0, "EUR");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /**
   * Presses the wallet's auto-recharge button, follows the activity it starts, and fails unless
   * that activity is AutoRechargeActivity.
   */
  private static Activity openAutoRecharge(Activity wallet) throws Exception {
    Host.click(wallet, R.id.btnAutoRecharge);
    Activity autoRecharge = Host.followNextStarted(wallet);
    assertEquals(AutoRechargeActivity.class, autoRecharge.getClass());
    return autoRecharge;
  }

  @Test
  public void switchedOnItSavesTheChosenAmountsAndTopsUpAndSwitchedOffItSavesAtOnce() throws Exception {
    Activity wallet = WalletsTest.openWallet("ana@example.com", "ana-secret", 0);
    Activity autoRecharge = openAutoRecharge(wallet);
    // The amount options stay hidden while auto recharge is switched off.
    assertEquals(View.GONE, autoRecharge.findViewById(R.id.layoutAutoRechargeOptions).getVisibility());
    Host.click(autoRecharge, R.id.lnlSwitchActivateAutoRecharge);
    View increment = autoRecharge.findViewById(R.id.selectorAmount).findViewById(R.id.btnIncrementAmount);
    long now = SystemClock.uptimeMillis();
    // The increment button receives a raw DOWN and UP pair at the same instant, which amounts to
    // one press and one step up.
    increment.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    increment.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    Host.click(autoRecharge, R.id.btnSaveAutoRecharge);
    assertTrue(autoRecharge.isFinishing());
    // The saved settings are read back as a list whose first item is the on/off flag.
    assertEquals(List.of(true, 500L, 5000L), backend.payments.autoRecharge(personal));

    // 1250 − 1000 leaves 250, and the expected 5250 is that plus one 5000 top-up.
    assertTrue(backend.payments.charge(ana, personal, 1000, "serticket", "Parking"));
    assertEquals(5250, backend.payments.balanceCents(personal));

    Activity again = openAutoRecharge(wallet);
    // The screen must load the saved state before it shows the options, so the test waits for
    // that.
    assertTrue(Host.await(() -> again.findViewById(R.id.layoutAutoRechargeOptions).getVisibility() == View.VISIBLE));
    // Turning it off is saved without pressing Save, and the screen stays open.
    Host.click(again, R.id.lnlSwitchActivateAutoRecharge);
    assertEquals(false, backend.payments.autoRecharge(personal).get(0));
    assertTrue(!again.isFinishing());
  }

  @Test
  public void aWalletWithoutACardCannotSwitchItOn() throws Exception {
    // Index 1 is the wallet without a card.
    Activity autoRecharge = openAutoRecharge(WalletsTest.openWallet("ana@example.com", "ana-secret", 1));
    Host.click(autoRecharge, R.id.lnlSwitchActivateAutoRecharge);
    Host.click(autoRecharge, R.id.btnSaveAutoRecharge);
    // Saving is refused with an error dialog and the screen stays open.
    assertTrue(Host.dialog().contains(autoRecharge.getString(R.string.error_wallet_no_credit_card)));
    assertTrue(!autoRecharge.isFinishing());
  }
}
