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

/** Fines and tow-away notices, opened from their notifications as a signed-in user gets them. */
@RunWith(RobolectricTestRunner.class)
public class FinesTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final AndroidLocalNotificationsDataSource notifications = new AndroidLocalNotificationsDataSource(app);
  private BackendServer backend;
  private BackendServer.Account ana;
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
    shown.get(shown.size() - 1).contentIntent.send();
    return Host.start(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void aTowAwayNoticeShowsWhereTheVehicleIsAndGivesDirectionsThere() throws Exception {
    long id = backend.fines.addRetreatNotification(ana, "1234ABC", "Municipal pound, Calle Sur 3", 40.39, -3.71,
        "Your vehicle was towed", "Pick it up within 48 hours");
    notifications.sendLocalNotificationForRetreat(String.valueOf(id), "Towed", "Your vehicle was towed");
    Activity notice = tapLastNotification();
    String shown = Host.describe(notice);
    assertTrue(shown, shown.contains("1234ABC") && shown.contains("Municipal pound, Calle Sur 3")
        && shown.contains("Your vehicle was towed") && shown.contains("Pick it up within 48 hours"));

    ResolveInfo maps = new ResolveInfo();
    maps.activityInfo = new ActivityInfo();
    maps.activityInfo.packageName = "com.google.android.apps.maps";
    maps.activityInfo.name = "Maps";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_VIEW, Uri.parse("geo:40.39,-3.71?q=40.39,-3.71")), maps);
    Host.click(notice, R.id.btnHowToGetThere);
    Intent chooser = shadowOf(notice).getNextStartedActivity();
    assertEquals("google.navigation:q=40.39,-3.71&mode=d",
        ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString());
  }

  @Test
  public void aNoticeThatIsNotTheUsersShowsTheErrorAndItsButtonClosesTheScreen() throws Exception {
    long id = backend.fines.addRetreatNotification(ben, "9999ZZZ", "Pound", 40.0, -3.0, "Towed", "Ben's car");
    notifications.sendLocalNotificationForRetreat(String.valueOf(id), "Towed", "Your vehicle was towed");
    Activity notice = tapLastNotification();
    assertTrue(Host.await(() -> Host.dialog().contains(notice.getString(R.string.error_unknown_message))));
    assertTrue(!Host.describe(notice).contains("9999ZZZ"));
    Host.clickDialogButton(notice.getString(R.string.ok));
    assertTrue(notice.isFinishing());
  }
}
