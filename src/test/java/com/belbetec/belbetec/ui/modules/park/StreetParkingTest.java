/*
 * Drives street parking end to end under Robolectric against a BackendServer that is created
 * before each test and stopped after it. setUp seeds one account with a 2000-cent wallet, the
 * vehicle 1234ABC and the zone Centro. The assertions read Centro's rate as 2.40 € an hour in
 * 15-minute steps, up to two hours. setUp then places the user inside that zone and names the
 * street that the geocoder shadow returns. Each test signs in and opens the park site through its
 * alarm notification. It then walks through vehicle choice, steps and payment with the shared
 * helpers, and checks the screens, wallet balance, tickets and scheduled alarms.
 */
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
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.services.broadcastreceivers.alarms.parksiteinfo.ParkSiteSavedLongTimeAlarmReceiver;
import com.belbetec.belbetec.services.broadcastreceivers.alarms.ticket.TicketEndedAlarmReceiver;
import com.belbetec.belbetec.ui.modules.parkings.SearchParkingActivity;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Street parking as a signed-in user meets it: the park site where the user stands, the four
 * screens of a new ticket, the ticket's alarms and its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StreetGeocoder.class)
public class StreetParkingTest {

  /**
   * Robolectric's application, which supplies system services, strings, broadcasts and the record
   * of started activities.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private BackendServer backend;
  private BackendServer.Account ana;
  private long walletId;
  private long vehicleId;
  private long zoneId;
  private long rateId;

  @Before
  public void setUp() {
    backend = new BackendServer();
    // Whatever start() throws is wrapped, so a backend that fails to start aborts the test in
    // setUp.
    try {
      backend.start();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    walletId = backend.payments.addWallet(ana, "Ana", 2000, "EUR");
    vehicleId = backend.vehicles.addVehicle(ana, "1234ABC");
    // The four corner points outline Centro from 40.40 to 40.42 latitude and -3.71 to -3.69
    // longitude, so the position set below (40.41, -3.70) lies inside it.
    zoneId = backend.tickets.addZone("Centro", false, 40.40, -3.71, 40.40, -3.69, 40.42, -3.69, 40.42, -3.71);
    rateId = backend.tickets.addRate(zoneId, "Blue", 240, 15, 120, true, true);
    // With this street the park site shows the address Calle Mayor 1, Madrid, the text the screens
    // are checked for.
    StreetGeocoder.street = "Calle Mayor";
    standAt(40.41, -3.70);
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private void standAt(double latitude, double longitude) {
    // Hands the LocationManager shadow a GPS fix stamped with the current time; tests that stand
    // elsewhere call this again after setUp and before opening the park site.
    android.location.Location location = new android.location.Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
  }

  /** The park site as its notification opens it, once the park-site alarm has fired. */
  private Activity openParkSiteFromItsNotification() throws Exception {
    // Sending the receiver's intent directly posts the park-site notification for 1234ABC without
    // waiting for its alarm.
    app.sendBroadcast(new Intent(app, ParkSiteSavedLongTimeAlarmReceiver.class)
        .putExtra(ParkSiteSavedLongTimeAlarmReceiver.PARAM_NUMBERPLATE, "1234ABC"));
    Host.settle();
    Activity parkSite = Host.start(tap(app.getString(R.string.park_site_saved_long_time_notification_message, "1234ABC")));
    assertTrue(parkSite instanceof ParkSiteActivity);
    return parkSite;
  }

  /** Taps the shown notification whose text or title is this one: the intent it starts. */
  private Intent tap(String text) throws Exception {
    // Scans the posted notifications in the shadow's order and sends the first one whose text or
    // title matches; String.valueOf turns a missing extra into the word null instead of throwing.
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    for (Notification notification : shadowOf(manager).getAllNotifications()) {
      if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))
          || text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
        notification.contentIntent.send();
        // Sending the content intent records the activity it starts on the application shadow, and
        // this line takes that activity off the queue.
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
    // The RecyclerView has no row views before a layout pass, so getChildAt(0) would be null; a
    // zero (unspecified) measure spec and a 1000 by 2000 layout make it create its rows.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    // Picks the first row; Next then opens the steps screen for that vehicle.
    Host.click(list.getChildAt(0));
    Host.click(vehicles, R.id.select_vehicle_btnNext);
    Activity steps = Host.followNextStarted(vehicles);
    assertTrue(steps instanceof SelectSerStepActivity);
    return steps;
  }

  /** Presses and releases a button that repeats while held, as a finger does. */
  private static void press(Activity activity, int id) {
    press(activity.findViewById(id), 0, 0);
  }

  /** Presses and releases the view at this point of it, as a finger does. */
  private static void press(View view, float x, float y) {
    // DOWN and UP come at the same point, with UP 50 ms later; this short tap makes a repeating
    // button act once, as the single 15-minute drop in the first test shows.
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    Host.settle();
  }

  /** Waits until the screen shows the text, or fails telling what it shows. */
  private static void awaitShown(Activity activity, String text) {
    // The failure message is the screen's description followed by any dialog text.
    assertTrue(Host.describe(activity) + Host.dialog(), Host.await(() -> Host.describe(activity).contains(text)));
  }

  private static String text(Activity activity, int id) {
    return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
  }

  /** Pays on the confirmation screen and follows to the screen it opens. */
  private static Activity pay(Activity confirm) throws Exception {
    // The pay button is looked up again on each poll, because it may not exist or be visible when
    // the confirmation first shows.
    assertTrue(Host.await(() -> confirm.findViewById(R.id.customview_wallet_for_payment_pay_button_btnPay) != null
        && confirm.findViewById(R.id.customview_wallet_for_payment_pay_button_btnPay).isShown()));
    Host.click(confirm, R.id.customview_wallet_for_payment_pay_button_btnPay);
    // Either a started screen or a dialog ends the wait; when the purchase is refused with a
    // dialog, the refused-ticket test expects followNextStarted to return null.
    assertTrue(Host.await(() -> shadowOf(confirm).peekNextStartedActivity() != null || !Host.dialog().isEmpty()));
    return Host.followNextStarted(confirm);
  }

  @Test
  public void aTicketBoughtWhereTheUserStandsIsChargedAndItsAlarmsOpenIt() throws Exception {
    // Setting Centro's occupation to HIGH is what makes the park site show the hard-to-park
    // message checked below.
    backend.tickets.setOccupation(zoneId, "HIGH", "LEVELS");
    TabActivity tabs = (TabActivity) Host.signIn("ana@example.com", "ana-secret");
    // This brand has no street parking on its home: the park site opens from its notification.
    assertFalse(Host.describe(tabs).contains(tabs.getString(R.string.park_site_title)));
    Activity parkSite = openParkSiteFromItsNotification();
    awaitShown(parkSite, "Centro");
    awaitShown(parkSite, "Calle Mayor 1, Madrid");
    // How full the zone is, which is news told on a tap.
    awaitShown(parkSite, app.getString(R.string.occupation_high_park_hard));
    // Tapping the zone subtitle opens the occupation info dialog, and Understood closes it, after
    // which no dialog text remains.
    Host.click(parkSite, R.id.park_site_lblZoneSubtitle);
    assertTrue(Host.dialog().contains(app.getString(R.string.dialog_ser_occupation_info)));
    Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ser_occupation_new_btnUnderstood));
    Host.settle();
    assertEquals("", Host.dialog());

    Activity steps = stepsFrom(parkSite);
    // 2.40 € is the default hour at the rate's 240 cents.
    awaitShown(steps, "2.40 €");
    assertEquals("01", text(steps, R.id.labelTimeSelectorHours));
    // Max jumps to the two-hour limit, and one press on decrement goes back a 15-minute step to
    // 1:45, which is 105 minutes × 4 cents = 420 cents, shown as 4.20 €.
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
    // Centro is seeded with false where the low-emission zone Sol of a later test is seeded with
    // true, and its confirmation shows no low-emission label.
    assertFalse(Host.describe(confirm).contains(app.getString(R.string.label_low_emission_zone)));

    Activity complete = pay(confirm);
    assertTrue(complete instanceof SerTicketCompleteActivity);
    assertTrue(Host.describe(complete).contains("1234ABC"));
    Host.click(complete, R.id.btnAccept);
    // Accept on the completion screen returns to the tabs, opened on HOME.
    assertEquals(TabActivity.Tab.HOME.toString(), shadowOf(complete).getNextStartedActivity().getStringExtra(TabActivity.PARAM_INIT_TAB));
    // 2000 less the 420 paid for 1:45 leaves 1580.
    assertEquals(2000 - 420, backend.payments.balanceCents(walletId));
    List<Long> tickets = backend.tickets.ticketIds(vehicleId);
    assertEquals(1, tickets.size());

    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    // Buying schedules two alarms, and the loop tells them apart by their receiver.
    assertEquals(2, alarms.getScheduledAlarms().size());
    // Each alarm posts the ticket's notification, which opens that ticket.
    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      // An alarm whose saved intent targets TicketEndedAlarmReceiver posts the ended message and
      // the other posts the few-minutes warning, so the text to tap depends on which alarm fired.
      boolean ended = shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()
          .equals(TicketEndedAlarmReceiver.class.getName());
      alarms.fireAlarm(alarm);
      Host.settle();
      Intent opened = tap(app.getString(ended ? R.string.ticket_end_notification : R.string.few_minutes_to_ticket_end_notification));
      // Both notifications carry the id of the one ticket bought, as a string extra.
      assertEquals(String.valueOf(tickets.get(0)), opened.getStringExtra(SerTicketDetailActivity.PARAM_TICKET_ID));
    }
    // The ended notification is still posted after the loop, so tapping it again opens the detail,
    // which shows the 4.20 € paid.
    Activity detail = Host.start(tap(app.getString(R.string.ticket_end_notification)));
    awaitShown(detail, "Centro");
    awaitShown(detail, "4.20 €");
  }

  /** The steps and confirmation of a ticket of the default duration: the screen paying opens. */
  private Activity buyDefaultTicket() throws Exception {
    Activity steps = stepsFrom(openParkSiteFromItsNotification());
    // The default price depends on the zone's rate, so only the currency suffix is awaited before
    // the default duration is accepted.
    awaitShown(steps, " €");
    Host.click(steps, R.id.btnSelectTime);
    return pay(Host.followNextStarted(steps));
  }

  @Test
  public void aShortWalletIsRechargedWithTheTierPickedBeforeTheTicketIsBought() throws Exception {
    // Ben's wallet holds 100 cents, less than the 240-cent default hour, and a card is added to
    // it.
    long shortWallet = backend.payments.addWallet(backend.addAccount("ben@example.com", "ben-secret", "Ben", "Gil", "ES"),
        "Ben", 100, "EUR");
    backend.payments.addCard(shortWallet, "VISA", "4242", 12, 2040);
    backend.vehicles.addVehicle(backend.account("ben@example.com"), "5678DEF");
    Host.signIn("ben@example.com", "ben-secret");
    Activity steps = stepsFrom(openParkSiteFromItsNotification());
    awaitShown(steps, "2.40 €");
    Host.click(steps, R.id.btnSelectTime);
    Activity confirm = Host.followNextStarted(steps);
    ViewGroup tiers = confirm.findViewById(R.id.custom_view_wallet_for_payment_viewWalletFastRecharge);
    // Waits until at least one recharge tier is shown.
    assertTrue(Host.await(() -> tiers.getChildCount() > 0));
    // Paying is refused until a tier is picked.
    Host.click(confirm, R.id.customview_wallet_for_payment_pay_button_btnPay);
    assertEquals(null, shadowOf(confirm).peekNextStartedActivity());
    Host.click(tiers.getChildAt(0));
    Host.settle();
    Activity complete = pay(confirm);
    assertTrue(Host.describe(confirm) + Host.dialog(), complete instanceof SerTicketCompleteActivity);
    // Sums, in cents, the amounts of every deposit movement on Ben's wallet.
    long recharged = backend.payments.movements(shortWallet).stream()
        .filter(m -> m.get("type").getAsString().equals("deposit")).mapToLong(m -> m.getAsJsonObject("amountMoney")
            .get("amount").getAsLong()).sum();
    // The recharge must cover the 140 missing cents (240 − 100); a 500-cent tier, for example,
    // would leave 100 + 500 − 240 = 360.
    assertTrue(recharged >= 140);
    assertEquals(100 + recharged - 240, backend.payments.balanceCents(shortWallet));
  }

  @Test
  public void aRateOfThreeStepsTakesTheMiddleOneWhereTheDialIsTouched() throws Exception {
    // Norte lies north of Centro, from 40.50 to 40.52, and its rate stops at 45 minutes, so the
    // dial offers three 15-minute steps.
    long north = backend.tickets.addZone("Norte", false, 40.50, -3.71, 40.50, -3.69, 40.52, -3.69, 40.52, -3.71);
    backend.tickets.addRate(north, "Green", 240, 15, 45, true, true);
    standAt(40.51, -3.70);
    Host.signIn("ana@example.com", "ana-secret");
    Activity steps = stepsFrom(openParkSiteFromItsNotification());
    awaitShown(steps, " €");
    View dial = steps.findViewById(R.id.timeSelector);
    // A dial with no height would make the touch point below meaningless.
    assertTrue(dial.isShown() && dial.getHeight() > 0);
    // Straight down from the centre: half a turn, the middle of 15, 30 and 45 minutes.
    press(dial, dial.getWidth() / 2f, dial.getHeight() * 0.9f);
    assertEquals("30", text(steps, R.id.labelTimeSelectorMinutes));
  }

  @Test
  public void aSecondTicketForAVehicleParkedElsewhereIsRefusedAndTheUserGoesHome() throws Exception {
    // Retiro borders Centro on the east, from -3.69 to -3.67, and its rate shows 1.20 € by
    // default.
    long elsewhere = backend.tickets.addZone("Retiro", false, 40.40, -3.69, 40.40, -3.67, 40.42, -3.67, 40.42, -3.69);
    backend.tickets.addRate(elsewhere, "Green", 120, 30, 120, false, false);
    Host.signIn("ana@example.com", "ana-secret");
    // The first ticket, in Centro, is charged the default 240 cents.
    assertTrue(buyDefaultTicket() instanceof SerTicketCompleteActivity);

    // Moves the user into Retiro to ask for a second ticket for the same vehicle.
    standAt(40.41, -3.68);
    Activity steps = stepsFrom(openParkSiteFromItsNotification());
    awaitShown(steps, "1.20 €");
    Host.click(steps, R.id.btnSelectTime);
    Activity confirm = Host.followNextStarted(steps);
    // The purchase is refused with a dialog, so no screen starts and pay returns null.
    assertEquals(null, pay(confirm));
    assertTrue(Host.dialog().contains(app.getString(R.string.ticket_already_exists)));
    Host.clickDialogButton(app.getString(R.string.ok));
    Intent home = shadowOf(confirm).getNextStartedActivity();
    assertEquals(TabActivity.class.getName(), home.getComponent().getClassName());
    assertEquals(TabActivity.Tab.HOME.toString(), home.getStringExtra(TabActivity.PARAM_INIT_TAB));
    assertEquals(1, backend.tickets.ticketIds(vehicleId).size());
    // Only the first ticket was charged: 2000 − 240 = 1760, and the vehicle keeps one ticket.
    assertEquals(2000 - 240, backend.payments.balanceCents(walletId));
  }

  @Test
  public void inTheLowEmissionZoneAVehicleWithoutLabelIsOfferedTheCarParkNearby() throws Exception {
    // Sol is seeded with true, and its park site shows the low-emission restrictions; the car park
    // linked to it is what the refusal dialog offers.
    long central = backend.tickets.addZone("Sol", true, 40.43, -3.71, 40.43, -3.70, 40.44, -3.70, 40.44, -3.71);
    backend.tickets.addRate(central, "Red", 300, 15, 120, true, true);
    backend.tickets.setNearbyParking(central, backend.parkings.addParking("Parking Plaza Mayor", 40.436, -3.706));
    // The second vehicle gets the ECO label and 1234ABC gets none, which is why the dialog later
    // names 1234ABC.
    backend.vehicles.setEnvironmentalLabel(backend.vehicles.addVehicle(ana, "9999ZZZ"), "ECO");
    standAt(40.435, -3.705);
    Host.signIn("ana@example.com", "ana-secret");
    Activity parkSite = openParkSiteFromItsNotification();
    awaitShown(parkSite, "Sol");
    awaitShown(parkSite, app.getString(R.string.madrid_central_restrictions));
    // The warning panel lists the user's vehicles by label once it is opened.
    Host.click(parkSite, R.id.customview_madrid_central_warning_btnSeeVehicles);
    awaitShown(parkSite, "9999ZZZ");
    assertTrue(Host.describe(parkSite).contains("1234ABC"));

    // stepsFrom picks the first row, and the dialog that follows names the car park, 1234ABC and
    // the no-label reason.
    Activity steps = stepsFrom(parkSite);
    assertTrue(Host.await(() -> Host.dialog().contains("Parking Plaza Mayor")));
    assertTrue(Host.dialog().contains("1234ABC"));
    assertTrue(Host.dialog().contains(app.getString(R.string.cant_park_on_ser_vehicle_no_label)));
    // Choosing nearby parkings opens the parking search and finishes the steps screen.
    Host.clickDialogButton(app.getString(R.string.label_nearby_parkings));
    assertEquals(SearchParkingActivity.class.getName(),
        shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
    assertTrue(steps.isFinishing());
  }

  @Test
  public void aVehicleThatSpentTheZonesMaximumTodayIsOfferedTheCarParkNearby() throws Exception {
    long shortStay = backend.tickets.addZone("Lavapies", false, 40.40, -3.72, 40.40, -3.71, 40.41, -3.71, 40.41, -3.72);
    // Lavapies allows 30 minutes, so the default ticket bought first leaves 1234ABC no time in the
    // zone for the rest of the day.
    backend.tickets.addRate(shortStay, "Blue", 240, 15, 30, true, true);
    backend.tickets.setNearbyParking(shortStay, backend.parkings.addParking("Parking Embajadores", 40.406, -3.716));
    standAt(40.405, -3.715);
    Host.signIn("ana@example.com", "ana-secret");
    assertTrue(buyDefaultTicket() instanceof SerTicketCompleteActivity);

    // The second attempt stops at the steps screen with a dialog that offers Parking Embajadores
    // and the reached-maximum message, and no ticket is added.
    stepsFrom(openParkSiteFromItsNotification());
    assertTrue(Host.await(() -> Host.dialog().contains("Parking Embajadores")));
    assertTrue(Host.dialog(), Host.dialog().contains(app.getString(R.string.max_time_in_zone_reached_message_warning, "30 minutes")));
    assertEquals(1, backend.tickets.ticketIds(vehicleId).size());
  }

  /** Buys an hour, then opens the ticket as its alarm's notification does. */
  private Activity detailOfAnHourBought() throws Exception {
    // The earliest scheduled alarm is the few-minutes warning, which is why its notification text
    // is the one tapped.
    Host.signIn("ana@example.com", "ana-secret");
    buyDefaultTicket();
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    alarms.fireAlarm(alarms.peekNextScheduledAlarm());
    Host.settle();
    Activity detail = Host.start(tap(app.getString(R.string.few_minutes_to_ticket_end_notification)));
    awaitShown(detail, "Centro");
    return detail;
  }

  @Test
  public void finishingEarlyRefundsTheUnusedStepsAndShowsWhatItCost() throws Exception {
    Activity detail = detailOfAnHourBought();
    // Finishing right after buying keeps one 15-minute step, 240 / 4 = 60 cents, so the total is
    // 0.60 € and the wallet ends at 2000 − 60 = 1940.
    Host.click(detail, R.id.ser_ticket_detail_btnFinalizeTicket);
    awaitShown(detail, app.getString(R.string.total_amount_ticket, "0.60 €"));
    // The finish button is hidden once the ticket has ended.
    assertFalse(detail.findViewById(R.id.ser_ticket_detail_btnFinalizeTicket).isShown());
    assertEquals(2000 - 60, backend.payments.balanceCents(walletId));
    // An ended ticket keeps no alarm.
    assertEquals(0, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
  }

  @Test
  public void extendingBuysTheStepsThatFollowTheRunningTicket() throws Exception {
    Activity detail = detailOfAnHourBought();
    // Extending opens the steps screen again, for the running ticket.
    Host.click(detail, R.id.ser_ticket_detail_btnExtendTicket);
    Activity steps = Host.followNextStarted(detail);
    awaitShown(steps, "2.40 €");
    // The extension's steps run up to the two hours a day of the zone: one more hour.
    Host.click(steps, R.id.btnMaxStep);
    assertEquals("01", text(steps, R.id.labelTimeSelectorHours));
    assertEquals("00", text(steps, R.id.labelTimeSelectorMinutes));
    Host.click(steps, R.id.btnSelectTime);
    assertTrue(pay(Host.followNextStarted(steps)) instanceof SerTicketCompleteActivity);
    List<Long> tickets = backend.tickets.ticketIds(vehicleId);
    assertEquals(2, tickets.size());
    // The second ticket is the extension; its start is the first ticket's end, not the moment it
    // was bought.
    assertEquals(backend.tickets.ticketJson(tickets.get(0)).get("endDate"),
        backend.tickets.ticketJson(tickets.get(1)).get("startDate"));
    // Two hours at 240 cents each: 2000 − 480 = 1520.
    assertEquals(2000 - 240 - 240, backend.payments.balanceCents(walletId));
  }

  /** A ticket that the back office set up is placed in its zone, so it is extended as one bought in the app. */
  @Test
  public void aTicketSetUpByTheBackOfficeIsExtendedFromItsDetail() throws Exception {
    Host.signIn("ana@example.com", "ana-secret");
    long now = System.currentTimeMillis();
    // The ticket runs from half an hour ago to half an hour ahead, one of the two hours allowed,
    // so Max extends by one hour.
    long ticket = backend.tickets.addTicket(ana, rateId, vehicleId, walletId, now - 30 * 60000, now + 30 * 60000);
    // The detail is opened directly with the ticket id as a string, the form the notifications
    // pass it in.
    Activity detail = Host.start(new Intent(app, SerTicketDetailActivity.class)
        .putExtra(SerTicketDetailActivity.PARAM_TICKET_ID, String.valueOf(ticket)));
    awaitShown(detail, "Centro");
    Host.click(detail, R.id.ser_ticket_detail_btnExtendTicket);
    Activity steps = Host.followNextStarted(detail);
    awaitShown(steps, "2.40 €");
    Host.click(steps, R.id.btnMaxStep);
    Host.click(steps, R.id.btnSelectTime);
    assertTrue(pay(Host.followNextStarted(steps)) instanceof SerTicketCompleteActivity);
    assertEquals(2, backend.tickets.ticketIds(vehicleId).size());
    // The balance shows only the 240-cent extension.
    assertEquals(2000 - 240, backend.payments.balanceCents(walletId));
  }

  @Test
  public void outOfEveryZoneThePlaceIsSavedForAVehicleAndRemindedOfLater() throws Exception {
    // 41.0, -4.0 lies outside every seeded zone, so the park site offers to save the address
    // instead of a zone ticket.
    standAt(41.0, -4.0);
    Host.signIn("ana@example.com", "ana-secret");
    Activity parkSite = openParkSiteFromItsNotification();
    awaitShown(parkSite, "Calle Mayor 1, Madrid");
    // The zone confirmation panel stays hidden outside every zone.
    assertFalse(parkSite.findViewById(R.id.park_site_confirmParkSiteView).isShown());
    Host.click(parkSite, R.id.confirm_park_site_address_btnConfirm);
    assertTrue(Host.await(() -> Host.dialog().contains("1234ABC")));
    RecyclerView vehicles = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_fragment_select_vehicle_recyclerView);
    // As in stepsFrom, the dialog's list needs a manual layout before its first row exists.
    vehicles.measure(0, 0);
    vehicles.layout(0, 0, 1000, 2000);
    Host.click(vehicles.getChildAt(0));
    Host.settle();
    Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_fragment_select_vehicle_btnSelectVehicle));
    awaitShown(parkSite, app.getString(R.string.park_saved_number_plate, "1234ABC"));

    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    ShadowAlarmManager.ScheduledAlarm reminder = alarms.peekNextScheduledAlarm();
    // 23 × 3600 × 1000 = 82,800,000 ms; the reminder must fall no sooner than that after now.
    assertTrue(reminder.triggerAtTime >= System.currentTimeMillis() + 23 * 3600 * 1000L);
    ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    alarms.fireAlarm(reminder);
    Host.settle();
    Activity reminded = Host.start(tap(app.getString(R.string.park_site_saved_long_time_notification_message, "1234ABC")));
    awaitShown(reminded, app.getString(R.string.park_saved_number_plate, "1234ABC"));
  }
}
