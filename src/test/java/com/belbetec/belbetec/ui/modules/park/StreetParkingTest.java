package com.belbetec.belbetec.ui.modules.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.services.broadcastreceivers.alarms.parksiteinfo.ParkSiteSavedLongTimeAlarmReceiver;
import com.belbetec.belbetec.services.broadcastreceivers.alarms.ticket.TicketEndedAlarmReceiver;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Street parking as a signed-in user meets it: the park site where the user stands, the four
 * screens of a new ticket, the ticket's alarms and its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StreetGeocoder.class)
public class StreetParkingTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private BackendServer backend;
  private BackendServer.Account ana;
  private long walletId;
  private long vehicleId;
  private long zoneId;

  @Before
  public void setUp() {
    backend = new BackendServer();
    try {
      backend.start();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    walletId = backend.payments.addWallet(ana, "Ana", 2000, "EUR");
    vehicleId = backend.vehicles.addVehicle(ana, "1234ABC");
    zoneId = backend.tickets.addZone("Centro", false, 40.40, -3.71, 40.40, -3.69, 40.42, -3.69, 40.42, -3.71);
    backend.tickets.addRate(zoneId, "Blue", 240, 15, 120, true, true);
    StreetGeocoder.street = "Calle Mayor";
    standAt(40.41, -3.70);
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private void standAt(double latitude, double longitude) {
    android.location.Location location = new android.location.Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
  }

  /** The park site as its notification opens it, once the park-site alarm has fired. */
  private Activity openParkSiteFromItsNotification() throws Exception {
    app.sendBroadcast(new Intent(app, ParkSiteSavedLongTimeAlarmReceiver.class)
        .putExtra(ParkSiteSavedLongTimeAlarmReceiver.PARAM_NUMBERPLATE, "1234ABC"));
    Host.settle();
    Activity parkSite = Host.start(tap(app.getString(R.string.park_site_saved_long_time_notification_message, "1234ABC")));
    assertTrue(parkSite instanceof ParkSiteActivity);
    return parkSite;
  }

  /** Taps the shown notification whose text or title is this one: the intent it starts. */
  private Intent tap(String text) throws Exception {
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    for (Notification notification : shadowOf(manager).getAllNotifications()) {
      if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))
          || text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
        notification.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        return started;
      }
    }
    throw new AssertionError("no notification says " + text);
  }

  /** From the park site: confirm the zone, pick the first vehicle: the steps screen. */
  private Activity stepsFrom(Activity parkSite) throws Exception {
    Host.click(parkSite, R.id.confirm_park_site_btnConfirm);
    Activity vehicles = Host.followNextStarted(parkSite);
    assertTrue(vehicles instanceof SelectVehicleRegulatedParkActivity);
    RecyclerView list = vehicles.findViewById(R.id.select_vehicle_recyclerView);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    list.getChildAt(0).performClick();
    Host.click(vehicles, R.id.select_vehicle_btnNext);
    Activity steps = Host.followNextStarted(vehicles);
    assertTrue(steps instanceof SelectSerStepActivity);
    return steps;
  }

  /** Presses and releases a button that repeats while held, as a finger does. */
  private static void press(Activity activity, int id) {
    View button = activity.findViewById(id);
    long now = SystemClock.uptimeMillis();
    button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, 0, 0));
    Host.settle();
  }

  /** Waits until the screen shows the text, or fails telling what it shows. */
  private static void awaitShown(Activity activity, String text) {
    assertTrue(Host.describe(activity) + Host.dialog(), Host.await(() -> Host.describe(activity).contains(text)));
  }

  private static String text(Activity activity, int id) {
    return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
  }

  /** Pays on the confirmation screen and follows to the screen it opens. */
  private static Activity pay(Activity confirm) throws Exception {
    assertTrue(Host.await(() -> confirm.findViewById(R.id.customview_wallet_for_payment_pay_button_btnPay) != null
        && confirm.findViewById(R.id.customview_wallet_for_payment_pay_button_btnPay).isShown()));
    Host.click(confirm, R.id.customview_wallet_for_payment_pay_button_btnPay);
    assertTrue(Host.await(() -> shadowOf(confirm).peekNextStartedActivity() != null || !Host.dialog().isEmpty()));
    return Host.followNextStarted(confirm);
  }

  @Test
  public void aTicketBoughtWhereTheUserStandsIsChargedAndItsAlarmsOpenIt() throws Exception {
    TabActivity tabs = (TabActivity) Host.signIn("ana@example.com", "ana-secret");
    // This brand has no street parking on its home: the park site opens from its notification.
    assertFalse(tabs.findViewById(R.id.btnParkSite).isShown());
    Activity parkSite = openParkSiteFromItsNotification();
    awaitShown(parkSite, "Centro");
    awaitShown(parkSite, "Calle Mayor 1, Madrid");

    Activity steps = stepsFrom(parkSite);
    awaitShown(steps, "2.40 €");
    assertEquals("01", text(steps, R.id.labelTimeSelectorHours));
    Host.click(steps, R.id.btnMaxStep);
    assertEquals("02", text(steps, R.id.labelTimeSelectorHours));
    press(steps, R.id.btnDecrementStep);
    assertEquals("01", text(steps, R.id.labelTimeSelectorHours));
    assertEquals("45", text(steps, R.id.labelTimeSelectorMinutes));
    assertEquals("4.20 €", text(steps, R.id.lblStepFare));
    Host.click(steps, R.id.btnSelectTime);
    Activity confirm = Host.followNextStarted(steps);
    awaitShown(confirm, "Calle Mayor 1, Madrid");
    awaitShown(confirm, "Centro");

    Activity complete = pay(confirm);
    assertTrue(complete instanceof SerTicketCompleteActivity);
    assertTrue(Host.describe(complete).contains("1234ABC"));
    assertEquals(2000 - 420, backend.payments.balanceCents(walletId));
    List<Long> tickets = backend.tickets.ticketIds(vehicleId);
    assertEquals(1, tickets.size());

    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    assertEquals(2, alarms.getScheduledAlarms().size());
    // Each alarm posts the ticket's notification, which opens that ticket.
    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      boolean ended = shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()
          .equals(TicketEndedAlarmReceiver.class.getName());
      alarms.fireAlarm(alarm);
      Host.settle();
      Intent opened = tap(app.getString(ended ? R.string.ticket_end_notification : R.string.few_minutes_to_ticket_end_notification));
      assertEquals(String.valueOf(tickets.get(0)), opened.getStringExtra(SerTicketDetailActivity.PARAM_TICKET_ID));
    }
    Activity detail = Host.start(tap(app.getString(R.string.ticket_end_notification)));
    awaitShown(detail, "Centro");
    awaitShown(detail, "4.20 €");
  }
}
