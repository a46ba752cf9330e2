/*
 * Robolectric tests that post fine and tow-away notices through the app's own local notification
 * data source, then tap the last notification shown to open the screen it leads to. A new backend
 * with two accounts is started for each test, and Ana is signed in. The tests cover paying a fine
 * from a chosen wallet, picking a town when the notification has none, the error dialogs for fines
 * that cannot be shown, and the map directions for a tow-away notice. The static helpers tapRow
 * and payWithWallet send real touch events to RecyclerView rows and drive the wallet sheet; they
 * are public and can be called from outside this class.
 */
package com.belbetec.belbetec.ui.modules.fines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.notifications.AndroidLocalNotificationsDataSource;
import com.belbetec.belbetec.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Fines and tow-away notices, opened from their notifications as a signed-in user gets them. */
@RunWith(RobolectricTestRunner.class)
public class FinesTest {

  /**
   * Robolectric's application, shared by the notification source below and by the shadows that
   * read notifications and started activities.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private final AndroidLocalNotificationsDataSource notifications = new AndroidLocalNotificationsDataSource(app);
  private BackendServer backend;
  private BackendServer.Account ana;
  /**
   * Ben's account owns a tow-away notice in one test, so the signed-in Ana should not be shown it.
   */
  private BackendServer.Account ben;

  @Before
  public void signIn() throws Exception {
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    ben = backend.addAccount("ben@example.com", "ben-secret", "Ben", "Gil", "ES");
    Host.signIn("ana@example.com", "ana-secret");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** Taps the notification shown last, as the user does: the screen it opens. */
  private Activity tapLastNotification() throws Exception {
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    java.util.List<Notification> shown = shadowOf(manager).getAllNotifications();
    // Sends the content intent of the notification posted last, so each test taps the one it has
    // just sent.
    shown.get(shown.size() - 1).contentIntent.send();
    // Sending the intent only records the started activity, so Host.start has to launch it as a
    // real screen.
    return Host.start(shadowOf(app).getNextStartedActivity());
  }

  /** Taps the row at this position of a list, as a finger does. */
  public static void tapRow(RecyclerView list, int position) {
    // Waits until the adapter holds the row and the layout manager has a view for it, since the
    // rows may still be loading.
    assertTrue(Host.await(() -> list.getAdapter().getItemCount() > position
        && list.getLayoutManager().findViewByPosition(position) != null));
    View row = list.getLayoutManager().findViewByPosition(position);
    // Touches the middle of the row, measured in the list's own coordinates.
    float x = row.getX() + row.getWidth() / 2f;
    float y = row.getY() + row.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    // A DOWN and then an UP 50 ms later at the same point, which the list treats as a tap.
    list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    Host.settle();
  }

  /** Picks the wallet at this position in the wallet sheet that the screen shows and confirms it. */
  public static void payWithWallet(int position) {
    // Waits for the sheet to show the "Spare" wallet, so both wallets have loaded before a row is
    // picked.
    assertTrue(Host.await(() -> Host.dialog().contains("Spare")));
    android.app.Dialog sheet = ShadowDialog.getLatestDialog();
    tapRow(sheet.findViewById(R.id.fragment_select_wallet_recyclerView), position);
    Host.click(sheet.findViewById(R.id.fragment_select_wallet_btnSelectWallet));
    Host.settle();
  }

  @Test
  public void aFineFromItsNotificationIsPaidWithTheChosenWalletOnceItCoversIt() throws Exception {
    long madrid = backend.fines.addFineTown("Madrid");
    long now = System.currentTimeMillis();
    // A fine of 4500 cents, shown as "45", issued a day ago and due in 864,000,000 ms, which is
    // ten days.
    backend.fines.addFine(madrid, "B-1001", "1234ABC", "Calle Mayor 1", 4500, now - 86_400_000L, now + 864_000_000L);
    long personal = backend.payments.addWallet(ana, "Personal", 10000, "EUR");
    // A second wallet with only 100 cents, too little for the 4500-cent fine.
    backend.payments.addWallet(ana, "Spare", 100, "EUR");
    notifications.sendLocalNotificationForFine("B-1001", String.valueOf(madrid), "Fine", "You have a fine");
    Activity detail = tapLastNotification();
    String shown = Host.describe(detail);
    assertTrue(shown, shown.contains("B-1001") && shown.contains("45") && shown.contains("1234ABC")
        && shown.contains("Calle Mayor 1"));

    Host.click(detail, R.id.fine_detail_btnPay);
    // Row 1 of the sheet, which here gets the not-enough-funds error, so the fine stays unpaid.
    payWithWallet(1);
    assertTrue(Host.await(() -> Host.dialog().contains(detail.getString(R.string.error_not_enough_funds_in_wallet))));
    Host.clickDialogButton(detail.getString(R.string.ok));
    assertTrue(!backend.fines.finePaid(madrid, "B-1001"));

    Host.click(detail, R.id.fine_detail_btnPay);
    // Row 0 then pays the fine; the screen closes after the paid dialog is dismissed.
    payWithWallet(0);
    assertTrue(Host.await(() -> Host.dialog().contains(detail.getString(R.string.fine_paid))));
    Host.clickDialogButton(detail.getString(R.string.ok));
    assertTrue(detail.isFinishing());
    assertTrue(backend.fines.finePaid(madrid, "B-1001"));
    // Personal had 10000 cents, and 10000 - 4500 leaves 5500.
    assertEquals(5500, backend.payments.balanceCents(personal));
  }

  @Test
  public void withoutATownTheUserSearchesAndPicksOneAndTheFineIsLookedUpThere() throws Exception {
    backend.fines.addFineTown("Madrid");
    backend.fines.addFineTown("Sevilla");
    long segovia = backend.fines.addFineTown("Segovia");
    long now = System.currentTimeMillis();
    backend.fines.addFine(segovia, "B-2002", "5678DEF", "Plaza del Azoguejo", 3000, now, now + 864_000_000L);
    // A null town makes the detail screen ask for one with a town picker started for a result.
    notifications.sendLocalNotificationForFine("B-2002", null, "Fine", "You have a fine");
    Activity detail = tapLastNotification();
    ShadowActivity.IntentForResult picking = shadowOf(detail).getNextStartedActivityForResult();
    Activity picker = Host.start(picking.intent);
    assertTrue(picker instanceof SelectFineTownActivity);
    // "se" matches Sevilla and Segovia but not Madrid, so two rows remain and row 1 is Segovia.
    Host.type(picker, R.id.txtSearch, "se");
    RecyclerView towns = picker.findViewById(R.id.recyclerView);
    assertTrue(Host.await(() -> towns.getAdapter().getItemCount() == 2));
    tapRow(towns, 1);
    assertTrue(picker.isFinishing());
    // Robolectric does not pass the picker's result back by itself, so the result code and intent
    // are handed to the detail screen here.
    shadowOf(detail).receiveResult(picking.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    assertTrue(Host.await(() -> Host.describe(detail).contains("Plaza del Azoguejo")));
    assertTrue(Host.describe(detail).contains("Segovia"));
  }

  @Test
  public void aFineAlreadyPaidOrUnknownShowsItsErrorAndItsButtonClosesTheScreen() throws Exception {
    long madrid = backend.fines.addFineTown("Madrid");
    long now = System.currentTimeMillis();
    backend.fines.addFine(madrid, "B-3003", "1234ABC", "Gran Via 2", 2000, now, now + 864_000_000L);
    // Opens a fine from a new notification and returns true only if the expected error was shown
    // and OK closed the screen; checked exceptions are rethrown as AssertionError because a
    // BiFunction cannot throw them.
    java.util.function.BiFunction<String, Integer, Boolean> opensWithError = (bulletin, message) -> {
      try {
        notifications.sendLocalNotificationForFine(bulletin, String.valueOf(madrid), "Fine", bulletin);
        Activity detail = tapLastNotification();
        boolean shown = Host.await(() -> Host.dialog().contains(detail.getString(message)));
        Host.clickDialogButton(detail.getString(R.string.ok));
        return shown && detail.isFinishing();
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    };
    // B-404 was never added, so the backend has no such fine.
    assertTrue(opensWithError.apply("B-404", R.string.fine_not_found));
    // The fine is marked paid in the backend behind the app's back, so opening it gets the
    // already-cancelled error.
    backend.fines.payFineElsewhere(madrid, "B-3003");
    assertTrue(opensWithError.apply("B-3003", R.string.fine_already_cancel));
  }

  @Test
  public void aTowAwayNoticeShowsWhereTheVehicleIsAndGivesDirectionsThere() throws Exception {
    // A tow-away notice for Ana's car, with the pound at latitude 40.39 and longitude -3.71.
    long id = backend.fines.addRetreatNotification(ana, "1234ABC", "Municipal pound, Calle Sur 3", 40.39, -3.71,
        "Your vehicle was towed", "Pick it up within 48 hours");
    notifications.sendLocalNotificationForRetreat(String.valueOf(id), "Towed", "Your vehicle was towed");
    Activity notice = tapLastNotification();
    String shown = Host.describe(notice);
    assertTrue(shown, shown.contains("1234ABC") && shown.contains("Municipal pound, Calle Sur 3")
        && shown.contains("Your vehicle was towed") && shown.contains("Pick it up within 48 hours"));

    // Registers a Maps activity for the geo intent, so the app finds an app that can handle
    // directions.
    ResolveInfo maps = new ResolveInfo();
    maps.activityInfo = new ActivityInfo();
    maps.activityInfo.packageName = "com.google.android.apps.maps";
    maps.activityInfo.name = "Maps";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_VIEW, Uri.parse("geo:40.39,-3.71?q=40.39,-3.71")), maps);
    Host.click(notice, R.id.btnHowToGetThere);
    Intent chooser = shadowOf(notice).getNextStartedActivity();
    // The chooser wraps a navigation intent to the notice's coordinates with mode d.
    assertEquals("google.navigation:q=40.39,-3.71&mode=d",
        ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString());
  }

  @Test
  public void aNoticeThatIsNotTheUsersShowsTheErrorAndItsButtonClosesTheScreen() throws Exception {
    // The notice belongs to Ben while Ana is signed in.
    long id = backend.fines.addRetreatNotification(ben, "9999ZZZ", "Pound", 40.0, -3.0, "Towed", "Ben's car");
    notifications.sendLocalNotificationForRetreat(String.valueOf(id), "Towed", "Your vehicle was towed");
    Activity notice = tapLastNotification();
    assertTrue(Host.await(() -> Host.dialog().contains(notice.getString(R.string.error_unknown_message))));
    // None of Ben's car's data reaches the screen.
    assertTrue(!Host.describe(notice).contains("9999ZZZ"));
    Host.clickDialogButton(notice.getString(R.string.ok));
    assertTrue(notice.isFinishing());
  }
}
