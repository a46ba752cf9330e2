package com.belbetec.belbetec.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbetec.belbetec.R;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part: finds the launcher in the manifest, starts activities as the system would,
 * waits for the app's background work and tells what a screen shows.
 */
public final class Host {

  private Host() {
  }

  /** The activity that the manifest names as MAIN/LAUNCHER, started and resumed. */
  public static Activity startLauncher() throws ClassNotFoundException {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(main, 0);
    if (found.isEmpty()) {
      throw new IllegalStateException("The manifest names no launcher activity");
    }
    main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    return start(main);
  }

  /**
   * Signs in through the welcome and login screens as a user would, with location allowed; the
   * main screen that the sign-in opens, its what's-new dialog closed.
   */
  public static Activity signIn(String email, String password) throws ClassNotFoundException {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Activity welcome = followNextStarted(startLauncher());
    click(welcome, R.id.btnLogin);
    Activity login = followNextStarted(welcome);
    type(login, R.id.txtEmail, email);
    type(login, R.id.txtPassword, password);
    click(login, R.id.btnLogin);
    if (!await(() -> shadowOf(login).peekNextStartedActivity() != null)) {
      throw new IllegalStateException("The sign-in opened no screen: " + describe(login) + dialog());
    }
    Activity tabs = followNextStarted(login);
    if (await(() -> dialog().contains(tabs.getString(R.string.whats_new_title)))) {
      clickDialogButton(tabs.getString(R.string.ok));
    }
    return tabs;
  }

  /** Starts the activity that an intent names, as the system does with startActivity. */
  @SuppressWarnings("unchecked")
  public static Activity start(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    ActivityController<? extends Activity> controller =
        Robolectric.buildActivity(type, intent).setup();
    settle();
    return controller.get();
  }

  /** The next activity that this one started, started in turn; null when it started none. */
  public static Activity followNextStarted(Activity from) throws ClassNotFoundException {
    Intent next = shadowOf(from).getNextStartedActivity();
    return next == null ? null : start(next);
  }

  /** Runs the main looper until the condition holds, giving background threads time. */
  public static boolean await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return true;
      }
      sleep(20);
    }
    return false;
  }

  /** Lets posted and background work finish: the main looper stays idle for a while. */
  public static void settle() {
    for (int i = 0; i < 15; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      sleep(20);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The texts that the activity's window shows, one a line, buttons in brackets. */
  public static String describe(Activity activity) {
    StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
    describe(activity.getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void describe(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      String text = ((TextView) view).getText().toString();
      out.append(view instanceof android.widget.Button ? "[" + text + "]" : text).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        describe(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  /** Clicks the view with this id, as a tap would, and lets the app react; only a view that shows and is enabled. */
  public static void click(Activity activity, int id) {
    View view = activity.findViewById(id);
    if (!view.isShown() || !view.isEnabled()) {
      throw new AssertionError(activity.getResources().getResourceEntryName(id) + " is not shown or not enabled");
    }
    click(view);
  }

  /** Clicks this view, as a tap would, and lets the app react; only a view that shows and is enabled. */
  public static void click(View view) {
    if (!view.isShown() || !view.isEnabled()) {
      throw new AssertionError(view + " is not shown or not enabled");
    }
    view.performClick();
    settle();
  }

  /** Types a text into the field with this id. */
  public static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  /** What the dialog shown last shows, or "" when none is showing. */
  public static String dialog() {
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    if (dialog == null || !dialog.isShowing()) {
      return "";
    }
    StringBuilder out = new StringBuilder();
    describe(dialog.getWindow().getDecorView(), out);
    return out.toString();
  }

  /** Taps the button of the dialog shown last whose text is this one. */
  public static void clickDialogButton(String text) {
    View button = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    button.performClick();
    settle();
  }

  private static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
