/*
 * Robolectric tests of the coupon screen against a local BackendServer, with a wallet at 0 cents
 * and two coupons, one valid for 30 days and one expired a day ago. Each test opens the screen the
 * way the wallet's coupon command does, and redeem() types a code, taps Redeem and dismisses any
 * error dialog. The first test follows a code from preview to redemption and checks that the same
 * code is refused a second time. The second test checks the refusals for an unknown code and for
 * an expired one. Both tests also check that the wallet balance in the backend changes only on a
 * real redemption.
 */
package com.belbetec.belbetec.ui.modules.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.modules.payments.MyWalletActivity;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A coupon's code redeemed into a wallet, once, and the codes that are refused. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

  /**
   * One day in milliseconds, used to set the coupons' expiry dates a day before or 30 days after
   * the current time.
   */
  private static final long DAY = 24 * 60 * 60 * 1000L;

  private BackendServer backend;
  private Activity tabs;
  private long wallet;

  @Before
  public void signIn() throws Exception {
    // A new backend for each test, so a coupon redeemed in one test is not redeemed in another.
    backend = new BackendServer().start();
    // The wallet starts at 0 cents, so any balance the tests read comes from a coupon.
    wallet = backend.payments.addWallet(backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES"),
        "Ana's wallet", 0, "EUR");
    // WELCOME5 is worth 500 cents and expires 30 days from now, so it can be redeemed.
    backend.accountArea.addCoupon("WELCOME5", 500, "EUR", new Date(System.currentTimeMillis() + 30 * DAY), "Parking Sol");
    // SUMMER23 expired a day ago and is there to be refused as expired.
    backend.accountArea.addCoupon("SUMMER23", 300, "EUR", new Date(System.currentTimeMillis() - DAY), "Parking Sol");
    tabs = Host.signIn("ana@example.com", "ana-secret");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** The coupon screen as the wallet screen's coupon button opens it. */
  private Activity openCoupon() throws Exception {
    // Runs the scan-coupon command for this wallet, with null for the factory's other
    // collaborators, and then follows the screen it starts.
    new ActionCommandFactory(tabs, null, null, null).createScanCouponActionCommand(wallet).execute();
    return Host.followNextStarted(tabs);
  }

  /** Types a code and taps Redeem; the error that the dialog shows, closed, or "". */
  private static String redeem(Activity coupon, String code) {
    // A null code taps Redeem again on whatever the field already holds, as the second step of a
    // redemption does.
    if (code != null) {
      Host.type(coupon, R.id.txtCouponCode, code);
    }
    Host.click(coupon, R.id.btnRedeemCoupon);
    // Reads the dialog text right after the tap; an empty string means no error was shown.
    String shown = Host.dialog();
    if (!shown.isEmpty()) {
      // The dialog is closed with OK so that the next call starts with no dialog open.
      Host.clickDialogButton(coupon.getString(R.string.ok));
    }
    return shown;
  }

  @Test
  public void aCouponIsShownThenRedeemedIntoTheWalletOnce() throws Exception {
    Activity coupon = openCoupon();
    // Redeem starts disabled while the code field is still empty.
    assertFalse(coupon.findViewById(R.id.btnRedeemCoupon).isEnabled());
    // The first Redeem with the spaced code "WELC OME5" shows the coupon card without crediting
    // the wallet, as the two checks below show.
    assertEquals("", redeem(coupon, "WELC OME5"));
    String card = Host.describe(coupon);
    assertTrue(card, card.contains("5.00 €") && card.contains("WELC OME5") && card.contains("Parking Sol"));
    // Previewing the coupon leaves the balance at 0.
    assertEquals(0, backend.payments.balanceCents(wallet));

    // Redeem a second time with the same code confirms it, starts the done screen and credits the
    // 500 cents.
    assertEquals("", redeem(coupon, null));
    Activity done = Host.followNextStarted(coupon);
    assertTrue(Host.describe(done).contains("5.00 €"));
    assertEquals(500, backend.payments.balanceCents(wallet));
    Host.click(done, R.id.btnAccept);
    Intent wallets = shadowOf(done).getNextStartedActivity();
    assertEquals(MyWalletActivity.class.getName(), wallets.getComponent().getClassName());
    // The accept button returns to the wallet screen with CLEAR_TOP set, so the screens above it
    // are cleared.
    assertTrue((wallets.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

    // A fresh coupon screen with the same code gets the already-redeemed error, and the balance
    // stays at 500.
    assertTrue(redeem(openCoupon(), "WELCOME5").contains(tabs.getString(R.string.error_coupon_already_redeem)));
    assertEquals(500, backend.payments.balanceCents(wallet));
  }

  @Test
  public void unknownAndExpiredCodesAreRefused() throws Exception {
    Activity coupon = openCoupon();
    // Each refusal is checked against the app's own string, so the test holds in any locale.
    assertTrue(redeem(coupon, "NOPE 1234").contains(coupon.getString(R.string.error_coupon_not_found)));
    assertTrue(redeem(coupon, "SUMMER23").contains(coupon.getString(R.string.error_coupon_expired)));
    assertEquals(0, backend.payments.balanceCents(wallet));
  }
}
