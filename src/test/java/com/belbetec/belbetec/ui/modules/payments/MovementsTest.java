/*
 * Drives the wallet movement screens against a BackendServer that is started fresh before each
 * test and stopped after it, so movements made in one test never reach another. openMovements
 * reuses WalletsTest.openWallet to sign in as Ana and open her first wallet, then follows the
 * show-all button to the movement list. list and swipeUp read and scroll that list. The three
 * tests page through 37 movements and mail a receipt, map every movement kind in SCREENS to its
 * detail activity, and open a movement from a local notification.
 */
package com.belbetec.belbetec.ui.modules.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.notifications.AndroidLocalNotificationsDataSource;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.host.Host;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A wallet's movements: the paged list, the detail screen of each kind, the receipt by email. */
@RunWith(RobolectricTestRunner.class)
public class MovementsTest {

  /**
   * Maps each movement kind, as the backend records it under entityType, to the detail activity
   * that must open for it. The second test iterates these keys to create one movement per kind, so
   * a new entry adds both a movement and a check. Map.ofEntries promises no iteration order, so
   * the expected row order is read from the backend instead of from this map.
   */
  private static final Map<String, Class<?>> SCREENS = Map.ofEntries(
      Map.entry("depositauto", RechargeMovementDetailActivity.class),
      Map.entry("depositeysa", DepositEysaMovementDetailActivity.class),
      Map.entry("coupon", RedeemCouponMovementDetailActivity.class),
      Map.entry("serticket", SerTicketMovementDetailActivity.class),
      Map.entry("unpark", UnparkMovementDetailActivity.class),
      Map.entry("fine", FineMovementDetailActivity.class),
      Map.entry("booking", BookingMovementDetailActivity.class),
      Map.entry("bookedparkingpass", BookedParkingPassMovementDetailActivity.class),
      Map.entry("rotation", RotationMovementDetailActivity.class),
      Map.entry("seasonticketcontract", SeasonTicketContractMovementDetailActivity.class),
      Map.entry("chargingpointbooking", ChargingPointBookingMovementDetailActivity.class),
      Map.entry("pagateliatoll", PagateliaTollMovementDetailActivity.class),
      Map.entry("refuelticket", RefueltTicketMovementDetailActivity.class),
      Map.entry("postrefuelorder", PostRefuelOrderMovementDetailActivity.class));

  private BackendServer backend;
  private BackendServer.Account ana;
  /**
   * Backend id of Ana's only wallet, which opens with 100000 cents. Being her only wallet, it sits
   * at position 0 of the list that openMovements opens.
   */
  private long personal;

  @Before
  public void startBackend() throws Exception {
    // A new backend per test keeps each test's charges, credits and mails apart.
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    personal = backend.payments.addWallet(ana, "Personal", 100000, "EUR");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /**
   * Signs in, opens the wallet at position 0 and taps show-all. It fails unless the started screen
   * is WalletMovementsDetailActivity, so callers always receive the movement list.
   */
  private static Activity openMovements() throws Exception {
    Activity wallet = WalletsTest.openWallet("ana@example.com", "ana-secret", 0);
    Host.click(wallet, R.id.showAllMovements);
    Activity movements = Host.followNextStarted(wallet);
    assertEquals(WalletMovementsDetailActivity.class, movements.getClass());
    return movements;
  }

  private static RecyclerView list(Activity movements) {
    return movements.findViewById(R.id.view_wallet_movement_list_recyclerView);
  }

  /** Drags the list up by most of its height, as a finger does. */
  private static void swipeUp(RecyclerView list) {
    // Every event of the gesture shares this down time, as one touch sequence must.
    long time = SystemClock.uptimeMillis();
    float x = list.getWidth() / 2f;
    // Going from 90% to 10% of the height drags by 80% of it, so repeated swipes move steadily
    // toward the list's end.
    float from = list.getHeight() * 0.9f;
    float to = list.getHeight() * 0.1f;
    list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
    // Ten moves 20 ms apart, each a tenth of the way. At step 5 the position is from + (to - from)
    // * 5 / 10, the midpoint. The list therefore sees a continuous drag rather than a jump.
    for (int step = 1; step <= 10; step++) {
      list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
    }
    // The up event comes 20 ms after the last move, at time + 200, and is placed at the final
    // position.
    list.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, to, 0));
    Host.settle();
  }

  @Test
  public void scrollingToTheEndBringsTheOlderMovementsAndAMovementsReceiptIsMailed() throws Exception {
    // Creates one oldest charge, then 35 more charges, then one credit: 37 movements, with the
    // credit newest and the oldest charge last.
    backend.payments.charge(ana, personal, 100, "serticket", "Oldest ticket");
    for (int i = 1; i <= 35; i++) {
      backend.payments.charge(ana, personal, 100 + i, "serticket", "Ticket " + i);
    }
    backend.payments.credit(ana, personal, 2000, "deposit", "Recharge");
    Activity movements = openMovements();
    RecyclerView list = list(movements);
    // Only the first page of 20 rows out of 37 is expected at first.
    assertTrue(Host.await(() -> list.getAdapter().getItemCount() == 20));
    assertTrue(Host.describe(movements).contains("Recharge"));
    // Swipes until the oldest charge appears, at most 40 times. If the list stops loading, the
    // assertions below fail instead of the loop running forever.
    for (int i = 0; i < 40 && !Host.describe(movements).contains("Oldest ticket"); i++) {
      swipeUp(list);
    }
    // All 37 rows are loaded once the end is reached: 1 + 35 + 1.
    assertEquals(37, list.getAdapter().getItemCount());
    assertTrue(Host.describe(movements).contains("Oldest ticket"));

    // Scrolls back to the top so that row 0, the Recharge credit, is laid out where tap can find
    // its view.
    list.scrollToPosition(0);
    Host.settle();
    Activity detail = WalletsTest.tap(movements, list, 0);
    assertEquals(RechargeMovementDetailActivity.class, detail.getClass());
    // The credit of 2000 cents must show on the detail screen as 20.
    assertTrue(Host.await(() -> Host.describe(detail).contains("20")));
    Host.click(detail, R.id.btnSendReceipt);
    assertTrue(Host.dialog().contains(detail.getString(R.string.receipt_send_title)));
    // The backend records each mail as recipient, subject and amount in cents. The full mail list
    // is the failure message.
    assertTrue(backend.sentMails().toString(), backend.sentMails().contains("ana@example.com: Receipt of Recharge: 2000"));
  }

  @Test
  public void eachKindOfMovementOpensItsOwnDetailScreen() throws Exception {
    // Amounts step by 100 per kind (200, 300, and so on), so each detail screen can be told apart
    // by its amount.
    int cents = 100;
    for (String kind : SCREENS.keySet()) {
      cents += 100;
      // Deposit kinds and coupons are credits; every other kind is a charge.
      if (kind.startsWith("deposit") || kind.equals("coupon")) {
        backend.payments.credit(ana, personal, cents, kind, "Concept " + kind);
      } else {
        backend.payments.charge(ana, personal, cents, kind, "Concept " + kind);
      }
    }
    Activity movements = openMovements();
    RecyclerView list = list(movements);
    // One movement per kind, 14 in all.
    assertTrue(Host.await(() -> list.getAdapter().getItemCount() == SCREENS.size()));
    // The backend's own order is taken as the row order, so row i is checked against recorded
    // movement i.
    List<JsonObject> recorded = backend.payments.movements(personal);
    for (int i = 0; i < recorded.size(); i++) {
      // Scrolling first lays out row i so that tap can find its view.
      list.scrollToPosition(i);
      Host.settle();
      Activity detail = WalletsTest.tap(movements, list, i);
      JsonObject movement = recorded.get(i);
      assertEquals(movement.toString(), SCREENS.get(movement.get("entityType").getAsString()), detail.getClass());
      // Converts cents to the two-decimal text the detail shows: a movement of 700 cents becomes
      // 7.00.
      String amount = String.format("%.2f", movement.getAsJsonObject("amountMoney").get("amount").getAsLong() / 100.0);
      assertTrue(Host.describe(detail), Host.await(() -> Host.describe(detail).contains(amount)));
    }
  }

  @Test
  public void theChargingFinishedNotificationOpensItsMovement() throws Exception {
    // 1234 cents, which the detail must show as 12.34.
    backend.payments.charge(ana, personal, 1234, "chargingpointbooking", "Charging point 3");
    Host.signIn("ana@example.com", "ana-secret");
    Application app = RuntimeEnvironment.getApplication();
    // The notification carries the movement's id, taken from the backend record under idd.
    String id = backend.payments.movements(personal).get(0).get("idd").getAsString();
    new AndroidLocalNotificationsDataSource(app).sendLocalNotificationForChargingBookingFinished(id, "Charged", "Done");
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // The notification at index 0 is taken as the one just posted.
    Notification notification = shadowOf(manager).getAllNotifications().get(0);
    // Sending the content intent does what a tap on the notification does. Robolectric records the
    // activity it would start.
    notification.contentIntent.send();
    Intent opened = shadowOf(app).getNextStartedActivity();
    // A charging-point booking charge must open as a payment movement.
    assertEquals(WalletMovement.Type.payment.toString(), opened.getStringExtra("PARAM_WALLET_MOVEMENT_TYPE"));
    Activity detail = Host.start(opened);
    assertTrue(Host.await(() -> Host.describe(detail).contains("12.34")));
  }
}
