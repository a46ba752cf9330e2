package com.belbetec.belbetec.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric from the manifest's launcher and prints what each screen shows
 * while the app moves on by itself. Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    Activity screen = Host.startLauncher();
    while (screen != null) {
      System.out.println("=== " + Host.describe(screen));
      screen = Host.followNextStarted(screen);
    }
  }
}
