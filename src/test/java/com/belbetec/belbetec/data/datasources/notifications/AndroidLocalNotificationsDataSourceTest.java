/*
 * Posts notifications through AndroidLocalNotificationsDataSource or a fired alarm and finds them
 * in the notification manager's shadow. It then sends their content intents to see which activity
 * starts with which extra. Posting two of a kind and tapping the older one checks that the later
 * post leaves the first one's extras in place.
 */
package com.belbetec.belbetec.data.datasources.notifications;

import static org.junit.Assert.assertEquals;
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

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.alarm.AndroidAlarmDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceImp;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.contracts.BookingDetailActivity;
import com.belbetec.belbetec.ui.modules.contracts.RotationDetailActivity;
import com.belbetec.belbetec.ui.modules.fines.FineDetailActivity;
import com.belbetec.belbetec.ui.modules.park.SerTicketDetailActivity;
import com.belbetec.belbetec.ui.modules.refuel.PostRefuelOrderErrorActivity;
import com.belbetec.belbetec.ui.modules.workshops.WorkshopBookingPayActivity;

import java.util.function.BiConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Local notifications: each kind on its channel, and a tap opens its screen with its own item. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLocalNotificationsDataSourceTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager manager =
      (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
  private final AndroidLocalNotificationsDataSource notifications = new AndroidLocalNotificationsDataSource(app);

  /** The shown notification whose text is this one. */
  private Notification shownWithText(String text) {
    for (Notification notification : shadowOf(manager).getAllNotifications()) {
      // String.valueOf turns a missing text into "null", so a notification without text does not
      // match and the search continues.
      if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
        return notification;
      }
    }
    throw new AssertionError("no notification says " + text);
  }

  /** Taps the notification as the user does: the intent of the activity it starts. */
  private Intent tap(Notification notification) throws Exception {
    // Sending the content PendingIntent records the activity start on the application's shadow.
    notification.contentIntent.send();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    return started;
  }

  @Test
  public void aTicketEndedAlarmPostsOnTheTicketsChannelAndTappedOpensThatTicket() throws Exception {
    // Schedules the ticket alarm one minute ahead, with a keychain on the real clock.
    new AndroidAlarmDataSource(app, new KeyChainDataSourceImp(app, System::currentTimeMillis))
        .setTicketEndedAlarm("T-17", System.currentTimeMillis() + 60_000);
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    // Fires the scheduled alarm now rather than at its set time.
    alarms.fireAlarm(alarms.peekNextScheduledAlarm());
    Host.settle();

    // Exactly one notification: the alarm's.
    assertEquals(1, shadowOf(manager).getAllNotifications().size());
    Notification notification = shadowOf(manager).getAllNotifications().get(0);
    // Channel and title are compared against the same string resources the app uses.
    assertEquals(app.getString(R.string.notification_channel_id_tickets), notification.getChannelId());
    assertEquals(app.getString(R.string.ticket_end_notification),
        String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
    Intent opened = tap(notification);
    assertEquals(SerTicketDetailActivity.class.getName(), opened.getComponent().getClassName());
    // The ticket id given to the alarm reaches the detail screen as its extra.
    assertEquals("T-17", opened.getStringExtra(SerTicketDetailActivity.PARAM_TICKET_ID));
  }

  @Test
  public void tappingTheOlderOfTwoPostRefuelErrorsOpensTheScreenWithItsOwnError() throws Exception {
    // Two errors with different stations and codes; the first must keep its own code after the
    // second is posted.
    notifications.sendLocalNotificationForPostRefuelOrderError("station-1", "CREDIT_CARD_DENIED", "Refuel", "first");
    notifications.sendLocalNotificationForPostRefuelOrderError("station-2", "NOT_ENOUGH_FUNDS_IN_WALLET", "Refuel", "second");

    Notification older = shownWithText("first");
    // Post-refuel errors go on the remote channel.
    assertEquals(app.getString(R.string.notification_channel_id_remote), older.getChannelId());
    Activity screen = Host.start(tap(older));
    assertTrue(screen instanceof PostRefuelOrderErrorActivity);
    // The screen shows the CREDIT_CARD_DENIED message, which is the first error's code and not the
    // second's.
    assertTrue(Host.describe(screen).contains(app.getString(R.string.error_credit_card_denied)));
  }

  /** Posts two items of a kind; the older one, tapped, must still name its own item. */
  private void olderOpensItsOwn(String kind, BiConsumer<String, String> post, Class<?> screen, String extra)
      throws Exception {
    // Ids 101 then 202; the text ending in "first" picks out the older notification.
    post.accept("101", kind + " first");
    post.accept("202", kind + " second");
    Intent opened = tap(shownWithText(kind + " first"));
    // The kind name labels any assertion failure, so the message shows which kind broke.
    assertEquals(kind, screen.getName(), opened.getComponent().getClassName());
    // If this gave 202, the second post would have replaced the older notification's extras.
    assertEquals(kind, "101", opened.getStringExtra(extra));
  }

  @Test
  public void everyKindThatKeepsSeveralOpensTheTappedOnesItem() throws Exception {
    // Each kind pairs its posting call with the screen and extra key that a tap must reach; the
    // other arguments are fixed.
    olderOpensItsOwn("fine", (id, text) -> notifications.sendLocalNotificationForFine(id, "28079", "t", text),
        FineDetailActivity.class, "bulletin_number");
    // Both booking kinds open BookingDetailActivity with id_booking, and each is checked on its
    // own.
    olderOpensItsOwn("booking", (id, text) -> notifications.sendLocalNotificationForBookingAboutToStart(id, "t", text),
        BookingDetailActivity.class, "id_booking");
    olderOpensItsOwn("booking ending", (id, text) -> notifications.sendLocalNotificationForBookingEnding(id, "t", text),
        BookingDetailActivity.class, "id_booking");
    olderOpensItsOwn("rotation", (id, text) -> notifications.sendLocalNotificationForRotationOpenTooLong(id, "t", text),
        RotationDetailActivity.class, "id_rotation");
    olderOpensItsOwn("workshop",
        (id, text) -> notifications.sendLocalNotificationForWorkshopBookingAwaitingPayment(id, "t", text),
        WorkshopBookingPayActivity.class, "id_workshop_booking");
  }
}
