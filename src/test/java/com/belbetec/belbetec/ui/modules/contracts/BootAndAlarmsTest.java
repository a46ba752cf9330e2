/*
 * Robolectric test that a boot broadcast re-arms the alarms of a street parking ticket already
 * known to the app, and that firing one posts the notice for a ticket about to end. The test
 * creates the ticket on the backend, signs in and opens the contracts tab, and checks that no
 * alarm is scheduled yet. It then sends ACTION_BOOT_COMPLETED to the application, waits for two
 * alarms, fires the earliest and reads the title of the notification it posts.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** After a reboot the alarms of the street parking tickets kept on the phone are armed again. */
@RunWith(RobolectricTestRunner.class)
public class BootAndAlarmsTest {

  private ContractsWorld world;

  @After
  public void tearDown() {
    // Stops the backend so no server outlives the test.
    world.backend.stop();
  }

  @Test
  public void theBootArmsTheTicketAlarmsAndTheirNoticeIsShown() throws Exception {
    world = new ContractsWorld();
    // A ticket running from now to two hours ahead.
    world.serTicket(ContractsWorld.now(), ContractsWorld.now() + 2 * ContractsWorld.HOUR);
    Host.click(world.signIn(), R.id.txtTabContracts);
    Application app = RuntimeEnvironment.getApplication();
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    // No alarm exists before the broadcast, so the alarms counted later come from handling the
    // boot.
    assertEquals(0, alarms.getScheduledAlarms().size());

    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    // Two alarms are expected for the one ticket.
    assertTrue(Host.await(() -> alarms.getScheduledAlarms().size() == 2));

    // Fires the earliest alarm; the first notification posted must carry the ticket-ending title.
    alarms.fireAlarm(alarms.peekNextScheduledAlarm());
    Host.settle();
    Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
        .getAllNotifications().get(0);
    assertEquals(app.getString(R.string.few_minutes_to_ticket_end_notification),
        String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
  }
}
