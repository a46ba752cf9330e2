/*
 * Exercises wallet recharges through the tier picker and the pay screen. Before each test a new
 * BackendServer holds Ana's Personal wallet with 1250 cents and a VISA card ending 4242, plus a
 * Cardless wallet with 0. pay signs in, opens a wallet by list position, picks a tier through
 * chooseTier and returns the screen the tier picker starts. passChallenges writes a static flag on
 * Payment3dSecureHandler that outlives a test, so stopBackend resets it to false before stopping
 * the backend.
 */
package com.belbetec.belbetec.ui.modules.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.payment3dsecurehandler.Payment3dSecureHandler;
import com.belbetec.belbetec.host.Host;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recharging a wallet from its screen: a tier, the card payment with its 3-D Secure step, done. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

  private BackendServer backend;
  private long personal;
  /**
   * Id of Personal's card. The 3-D Secure and decline steps change how the backend treats this
   * card.
   */
  private long card;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendServer().start();
    BackendServer.Account ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    // Personal is added first and Cardless second; the tests open them at positions 0 and 1.
    personal = backend.payments.addWallet(ana, "Personal", 1250, "EUR");
    card = backend.payments.addCard(personal, "VISA", "4242", 12, 2040);
    backend.payments.addWallet(ana, "Cardless", 0, "EUR");
  }

  @After
  public void stopBackend() throws Exception {
    // The flag is static, so without this reset a passed challenge would carry into the next test.
    passChallenges(false);
    backend.stop();
  }

  /** What the card issuer's challenge answers: only a test may have it passed. */
  private static void passChallenges(boolean passed) throws Exception {
    // setAccessible lets the test write the field whatever its access. null is the target
    // Field.set takes for a static field.
    Field field = Payment3dSecureHandler.class.getDeclaredField("challengePassed");
    field.setAccessible(true);
    field.set(null, passed);
  }

  /** From the wallet's screen: this button, the tier that shows this text, next; the tier screen. */
  private static Activity chooseTier(Activity wallet, int button, String tier) throws Exception {
    Host.click(wallet, button);
    Activity tiers = Host.followNextStarted(wallet);
    ViewGroup grid = tiers.findViewById(R.id.containerTiers);
    // Waits for exactly four tier cells before reading them.
    assertTrue(Host.await(() -> grid.getChildCount() == 4));
    for (int i = 0; i < grid.getChildCount(); i++) {
      // Each grid cell holds its button as first child, and the button's text is the tier, such as
      // 20.
      Button choice = (Button) ((ViewGroup) grid.getChildAt(i)).getChildAt(0);
      // Clicks every button whose text equals the tier. If none matches, none is clicked.
      if (choice.getText().toString().equals(tier)) {
        Host.click(choice);
      }
    }
    Host.click(tiers, R.id.btnNext);
    return tiers;
  }

  /** Signs in and recharges the wallet at this position with the tier that shows this text: the pay screen. */
  private static Activity pay(int position, String tier) throws Exception {
    Activity wallet = WalletsTest.openWallet("ana@example.com", "ana-secret", position);
    Activity tiers = chooseTier(wallet, R.id.btnRechargeWallet, tier);
    // The tier screen finishes itself when it starts the pay screen.
    assertTrue(tiers.isFinishing());
    return Host.followNextStarted(tiers);
  }

  @Test
  public void aChosenTierPaidWithTheCardGrowsTheBalanceAndTheDoneScreenGoesBackToTheWallet() throws Exception {
    Activity pay = pay(0, "20");
    assertEquals(RechargeWalletActivity.class, pay.getClass());
    // The card's last four digits appear once the payment method has loaded.
    assertTrue(Host.await(() -> Host.describe(pay).contains("4242")));
    Host.click(pay, R.id.btnPay);
    Activity done = Host.followNextStarted(pay);
    assertEquals(RechargeWalletCompleteActivity.class, done.getClass());
    assertTrue(Host.describe(done).contains("20"));
    // 1250 plus 2000 for the 20 tier gives 3250 cents.
    assertEquals(3250, backend.payments.balanceCents(personal));

    Host.click(done, R.id.btnAccept);
    Intent back = shadowOf(done).getNextStartedActivity();
    assertEquals(MyWalletActivity.class.getName(), back.getComponent().getClassName());
    // FLAG_ACTIVITY_CLEAR_TOP returns to the wallet screen already in the stack instead of
    // stacking a new one.
    assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
  }

  @Test
  public void theIssuersChallengeMustBePassedAndADeclinedCardPaysNothing() throws Exception {
    // From here the backend asks for the issuer's challenge on this card. With the flag still
    // false, the challenge fails.
    backend.payments.requireThreeDSecure(card);
    Activity pay = pay(0, "5");
    // Pay is clicked only once its button is visible.
    assertTrue(Host.await(() -> pay.findViewById(R.id.btnPay).getVisibility() == View.VISIBLE));
    Host.click(pay, R.id.btnPay);
    assertTrue(Host.await(() -> !Host.dialog().isEmpty()));
    // A failed challenge starts no screen and leaves the balance at 1250.
    assertEquals(null, shadowOf(pay).getNextStartedActivity());
    assertEquals(1250, backend.payments.balanceCents(personal));
    Host.clickDialogButton(pay.getString(R.string.ok));

    // Now the challenge passes, and the 5 tier adds 500 cents: 1250 + 500 = 1750.
    passChallenges(true);
    Host.click(pay, R.id.btnPay);
    assertEquals(RechargeWalletCompleteActivity.class.getName(),
        shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    assertEquals(1750, backend.payments.balanceCents(personal));

    // A declined card shows the denial message and leaves the balance at 1750.
    backend.payments.declineCard(card);
    Host.click(pay, R.id.btnPay);
    assertTrue(Host.dialog().contains(pay.getString(R.string.error_credit_card_denied)));
    assertEquals(1750, backend.payments.balanceCents(personal));
  }

  @Test
  public void aGreenPayWalletRechargesWithItsFraudCheckSession() throws Exception {
    // A third wallet in CRC with GREENPAY. It is listed at position 2, after Personal and
    // Cardless.
    long tico = backend.payments.addWallet(backend.account("ana@example.com"), "Tico", 0, "CRC", "CR", "GREENPAY");
    backend.payments.addCard(tico, "VISA", "1111", 12, 2040);
    Activity pay = pay(2, "5");
    assertTrue(Host.await(() -> pay.findViewById(R.id.btnPay).getVisibility() == View.VISIBLE));
    Host.click(pay, R.id.btnPay);
    assertEquals(RechargeWalletCompleteActivity.class.getName(),
        shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    // The 5 tier adds 500 cents to a wallet that started at 0.
    assertEquals(500, backend.payments.balanceCents(tico));
  }

  @Test
  public void aWalletWithoutACardOffersToAddOneBeforeItCanPay() throws Exception {
    Activity pay = pay(1, "5");
    // Without a card, the add-pay-method button shows and pay stays invisible (INVISIBLE, not
    // GONE).
    assertTrue(Host.await(() -> pay.findViewById(R.id.buttonAddPayMethod).getVisibility() == View.VISIBLE));
    assertEquals(View.INVISIBLE, pay.findViewById(R.id.btnPay).getVisibility());
    Host.click(pay, R.id.buttonAddPayMethod);
    Intent add = shadowOf(pay).getNextStartedActivity();
    assertEquals(AddCreditCardActivity.class.getName(), add.getComponent().getClassName());
    // The card screen is told that a payment is waiting for it.
    assertTrue(add.getBooleanExtra(AddCreditCardActivity.PARAM_PENDING_PAYMENT, false));
  }

  @Test
  public void aBankTicketOfTheChosenTierNeedsBillingDataOpensAndRechargesTheWalletWhenPaid() throws Exception {
    // Before bank tickets are allowed, Personal's screen has the bank ticket button gone.
    assertEquals(View.GONE, WalletsTest.openWallet("ana@example.com", "ana-secret", 0)
        .findViewById(R.id.viewBtnBankTicket).getVisibility());
    backend.payments.allowBankTickets(personal);
    // Reopened directly by wallet id, so the screen loads the wallet again after the backend
    // change.
    Activity wallet = Host.start(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)
        .putExtra(MyWalletActivity.PARAM_WALLET_ID, personal));
    assertTrue(Host.await(() -> wallet.findViewById(R.id.viewBtnBankTicket).getVisibility() == View.VISIBLE));
    Activity tiers = chooseTier(wallet, R.id.btnBankTicket, "30");
    // Without invoice data, the tier screen shows a warning and starts nothing.
    assertTrue(Host.await(() -> Host.dialog().contains(tiers.getString(R.string.warning_recharge_with_bank_ticket_invalid_invoice_data))));
    assertNull(shadowOf(tiers).getNextStartedActivity());
    // Stores a billing name and tax id, after which next goes ahead.
    backend.accountArea.setInvoiceData(personal, "Ana Ruiz", "12345678Z");
    Host.click(tiers, R.id.btnNext);
    assertTrue(tiers.isFinishing());
    Intent ticket = shadowOf(tiers).getNextStartedActivity();
    // The ticket opens as a view intent. The last path segment, minus .pdf, is the ticket id the
    // backend takes.
    assertEquals(Intent.ACTION_VIEW, ticket.getAction());
    assertEquals(1250, backend.payments.balanceCents(personal));
    backend.payments.payBankTicket(ticket.getData().getLastPathSegment().replace(".pdf", ""));
    // Paying the ticket adds the 30 tier: 1250 + 3000 = 4250 cents.
    assertEquals(4250, backend.payments.balanceCents(personal));
  }
}
