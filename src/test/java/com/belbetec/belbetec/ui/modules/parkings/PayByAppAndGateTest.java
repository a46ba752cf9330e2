/*
 * Tests pay-by-app tickets against a fresh BackendServer, with Ana signed in, a 2000-cent wallet
 * and the parking Sol. The pay helper seeds ticket T-123, opens its confirmation by code, pays,
 * opens the completion screen and returns the Rotation that the completion intent carries. The
 * tests check the charge, a repeated code and an unknown code. The last test checks that the
 * beacon notification for Sol's exit door opens that door for the rotation.
 */
package com.belbetec.belbetec.ui.modules.parkings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.notifications.AndroidLocalNotificationsDataSource;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearbyBeacon;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.ui.modules.purchasebooking.PayByAppTicketCompleteActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A pay-by-app ticket paid by its code, and the exit gate then opened near its beacon. */
@RunWith(RobolectricTestRunner.class)
public class PayByAppAndGateTest {

  private BackendServer backend;
  private long sol;
  private long walletId;

  @Before
  public void setUp() throws Exception {
    backend = new BackendServer().start();
    BackendServer.Account ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    walletId = backend.payments.addWallet(ana, "Mine", 2000, "EUR");
    sol = backend.parkings.addParking("Sol", 40.4169, -3.7035);
    Host.signIn("ana@example.com", "ana-secret");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /**
   * Opens the confirmation screen for the ticket code passed as an extra.
   */
  private Activity confirm(String code) throws Exception {
    return Host.start(new Intent(RuntimeEnvironment.getApplication(), PayByAppTicketConfirmActivity.class)
        .putExtra(PayByAppTicketConfirmActivity.PARAM_TICKET_CODE, code));
  }

  /** Pays a stay of half an hour less a few seconds: 30 minutes begun at 3 cents. */
  private Rotation pay() throws Exception {
    // The stay began 29.5 minutes ago, so it falls within the first 30 minutes, which at 3 cents a
    // minute cost 90 cents.
    backend.parkings.addPayByAppTicket(sol, "T-123", System.currentTimeMillis() - 29 * 60000 - 30000);
    Activity confirm = confirm("T-123");
    // Formatting through CurrencyCollaborator gives the same text the app shows for 90 euro cents.
    String price = new CurrencyCollaborator().getMoneyAmountFormattedWithSymbol(Money.createWithEuro(90));
    assertTrue(Host.describe(confirm) + Host.dialog(), Host.await(() -> Host.describe(confirm).contains(price)));
    assertTrue(Host.describe(confirm).contains("Sol"));
    assertTrue(Host.await(() -> confirm.findViewById(R.id.customview_wallet_for_payment_pay_button_btnPay) != null
        && confirm.findViewById(R.id.customview_wallet_for_payment_pay_button_btnPay).isShown()));
    Host.click(confirm, R.id.customview_wallet_for_payment_pay_button_btnPay);
    // The completion intent is checked first and then launched on its own.
    assertTrue(Host.await(() -> shadowOf(confirm).peekNextStartedActivity() != null));
    Intent complete = shadowOf(confirm).getNextStartedActivity();
    assertEquals(PayByAppTicketCompleteActivity.class.getName(), complete.getComponent().getClassName());
    Activity done = Host.start(complete);
    assertTrue(Host.describe(done).contains("Sol"));
    // The rotation travels as a serializable extra of the completion intent.
    return (Rotation) complete.getSerializableExtra(PayByAppTicketCompleteActivity.PARAM_ROTATION);
  }

  @Test
  public void aTicketPaidByItsCodeIsChargedToTheWalletOnce() throws Exception {
    pay();
    // 2000 − 90 = 1910.
    assertEquals(1910, backend.payments.balanceCents(walletId));
    Activity again = confirm("T-123");
    // A code that is already paid must close the screen or raise a dialog instead of offering
    // payment again.
    assertTrue(Host.await(() -> again.isFinishing() || !Host.dialog().isEmpty()));
  }

  @Test
  public void anUnknownTicketCodeIsToldAndTheScreenCloses() throws Exception {
    Activity confirm = confirm("NOPE");
    assertTrue(Host.await(() -> !Host.dialog().isEmpty()));
    // OK on the error dialog finishes the screen, and nothing is charged.
    Host.clickDialogButton(confirm.getString(R.string.ok));
    assertTrue(confirm.isFinishing());
    assertEquals(2000, backend.payments.balanceCents(walletId));
  }

  @Test
  public void theBeaconNotificationOpensTheExitGateOfThePaidStay() throws Exception {
    Rotation rotation = pay();
    long exitDoor = 0;
    // Takes the idd of the door whose type is EXIT; if there are several the last one wins, and if
    // there are none exitDoor stays 0.
    for (JsonElement door : backend.parkings.doorsJson(sol)) {
      if (door.getAsJsonObject().get("type").getAsString().equals("EXIT")) {
        exitDoor = door.getAsJsonObject().get("idd").getAsLong();
      }
    }
    Context context = RuntimeEnvironment.getApplication();
    new AndroidLocalNotificationsDataSource(context).sendLocalNotificationForNearbyBeacon(
        new NearbyBeacon("B-1", sol, "Sol", exitDoor, Door.Type.EXIT), rotation);
    List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
        .getAllNotifications();
    assertEquals(1, shown.size());
    // The content intent can hold a back stack of intents, and the last saved one is the activity
    // shown on top, the gate screen.
    Intent[] tapped = shadowOf(shown.get(0).contentIntent).getSavedIntents();
    Activity gate = Host.start(tapped[tapped.length - 1]);
    assertNotNull(gate.findViewById(R.id.nearby_beacon_open_btnOpen));
    Host.click(gate, R.id.nearby_beacon_open_btnOpen);
    assertTrue(Host.await(() -> !backend.parkings.doorOpenings().isEmpty()));
    // The server records each opening as the rotation idd and the door idd joined by a colon, and
    // exactly one opening is expected.
    assertEquals(List.of(rotation.getIdd() + ":" + exitDoor), backend.parkings.doorOpenings());
  }
}
