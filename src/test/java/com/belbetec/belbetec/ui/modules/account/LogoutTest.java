/*
 * Signs in through the launcher, welcome and login screens against a local BackendServer, checks
 * that the tab screen opens and that a server session exists, then logs out from the account
 * screen. logOut and launcherOpens each return the class name of the screen started next, so the
 * tests compare where logout leads and where a later app start leads. The second test stops the
 * server before logging out, to show the device drops its login even when the server cannot be
 * told.
 */
package com.belbetec.belbetec.ui.modules.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.auth.TutorialActivity;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging out from the account screen's button: the server session ends and the welcome screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

  private BackendServer backend;

  @Before
  public void signIn() throws Exception {
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    backend.addAccount("ben@example.com", "ben-secret", "Ben", "Gil", "ES");
    Activity welcome = Host.followNextStarted(Host.startLauncher());
    Host.click(welcome, R.id.btnLogin);
    Activity login = Host.followNextStarted(welcome);
    Host.type(login, R.id.txtEmail, "ana@example.com");
    Host.type(login, R.id.txtPassword, "ana-secret");
    Host.click(login, R.id.btnLogin);
    // The wait's result is not asserted; the next line fails if nothing was started.
    Host.await(() -> shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(TabActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    assertTrue(backend.hasSession("ana@example.com"));
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** Taps the account screen's logout button; the screen that it opens. */
  private static String logOut() throws Exception {
    Activity account = Host.start(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
    assertTrue(Host.describe(account).contains("Ana"));
    Host.click(account, R.id.btnLogout);
    Host.await(() -> shadowOf(account).peekNextStartedActivity() != null);
    Intent next = shadowOf(account).getNextStartedActivity();
    assertTrue(account.isFinishing());
    // Gives null when nothing was started, so the caller's equality check fails with a visible
    // value rather than a NullPointerException.
    return next == null ? null : next.getComponent().getClassName();
  }

  /** The screen that the launcher opens now. */
  private static String launcherOpens() throws Exception {
    Intent next = shadowOf(Host.startLauncher()).getNextStartedActivity();
    return next == null ? null : next.getComponent().getClassName();
  }

  @Test
  public void loggingOutEndsTheSessionAndOpensTheWelcomeScreen() throws Exception {
    assertEquals(TutorialActivity.class.getName(), logOut());
    // The session may end only after the screen has changed, so its removal is awaited.
    assertTrue(Host.await(() -> !backend.hasSession("ana@example.com")));
    // The launcher going to the welcome screen shows that the local login state was cleared as
    // well.
    assertEquals(TutorialActivity.class.getName(), launcherOpens());
  }

  @Test
  public void withTheServerUnreachableTheDeviceIsStillLoggedOut() throws Exception {
    backend.stop();
    assertEquals(TutorialActivity.class.getName(), logOut());
    assertEquals(TutorialActivity.class.getName(), launcherOpens());
  }
}
