/*
 * Checks that opening the launcher with nobody signed in leads to the welcome tutorial screen: the
 * tab screen is the launcher, finishes itself, and starts the tutorial.
 */
package com.belbetec.belbetec.ui.modules.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.auth.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

  @Test
  public void launcherWithNobodySignedInOpensTheWelcomeScreenAndFinishes() throws Exception {
    // No backend and no sign-in, so the app sees no signed-in user.
    Activity launcher = Host.startLauncher();

    assertTrue(launcher instanceof TabActivity);
    // The screen finishes after it decides where to go, so the test waits for that before reading
    // the started intent.
    assertTrue(Host.await(launcher::isFinishing));
    Intent next = shadowOf(launcher).getNextStartedActivity();
    assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
  }
}
