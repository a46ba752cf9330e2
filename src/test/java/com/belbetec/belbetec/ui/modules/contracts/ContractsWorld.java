package com.belbetec.belbetec.ui.modules.contracts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.data.datasources.notifications.AndroidLocalNotificationsDataSource;
import com.belbetec.belbetec.host.Host;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** A user with a wallet, a car, a van and a parking on the backend, and the ways into their contracts. */
final class ContractsWorld {

  static final long HOUR = TimeUnit.HOURS.toMillis(1);
  static final long DAY = TimeUnit.DAYS.toMillis(1);

  final BackendServer backend;
  final BackendServer.Account account;
  final long walletId;
  final long carId;
  final long vanId;
  final long parkingId;

  ContractsWorld() throws Exception {
    backend = new BackendServer().start();
    account = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    walletId = backend.payments.addWallet(account, "Ana", 10000, "EUR");
    carId = backend.vehicles.addVehicle(account, "1234ABC");
    vanId = backend.vehicles.addVehicle(account, "5678DEF");
    parkingId = backend.parkings.addParking("Plaza Mayor", 40.4154, -3.7074);
  }

  /** A street parking ticket of the car, bought in a zone of the tickets area: its id. */
  long serTicket(long start, long end) {
    long zone = backend.tickets.addZone("Zona Azul", false, 40.41, -3.71, 40.42, -3.71, 40.42, -3.70);
    long rate = backend.tickets.addRate(zone, "Blue", 250, 15, 240, true, true);
    return backend.tickets.addTicket(account, rate, carId, walletId, start, end);
  }

  /** Signs in through the app's screens: the main screen. */
  Activity signIn() throws Exception {
    return Host.signIn("ana@example.com", "ana-secret");
  }

  /** Starts a screen as the notification that names it would, with its id as a String extra. */
  static Activity open(Class<?> screen, String extra, long id) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, String.valueOf(id));
    Activity activity = Host.start(intent);
    Host.settle();
    return activity;
  }

  /** Posts a notification with the app's own notifier and taps it: the screen it opens. */
  static Activity tapNotification(Consumer<AndroidLocalNotificationsDataSource> post) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    post.accept(new AndroidLocalNotificationsDataSource(app));
    List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
        .getAllNotifications();
    shown.get(shown.size() - 1).contentIntent.send();
    Activity activity = Host.start(shadowOf(app).getNextStartedActivity());
    Host.settle();
    return activity;
  }

  static long now() {
    return System.currentTimeMillis();
  }

  /** A day as the contract screens write it. */
  static String day(long millis) {
    return new SimpleDateFormat("MMM d, yyyy", Locale.US).format(new Date(millis));
  }

  /** Taps the view and lets the app react. */
  static void tap(View view) {
    Host.click(view);
    Host.settle();
  }

  /** Taps the row that shows this text: its nearest clickable view. */
  static void tapText(View root, String text) {
    View view = find(root, text);
    while (!view.isClickable()) {
      view = (View) view.getParent();
    }
    tap(view);
  }

  private static View find(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      return root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = find(((ViewGroup) root).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The first view of this class under the root. */
  static View find(View root, Class<?> type) {
    if (type.isInstance(root)) {
      return root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = find(((ViewGroup) root).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
