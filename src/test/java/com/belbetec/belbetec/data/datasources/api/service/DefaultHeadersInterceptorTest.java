/*
 * Logs a user in through the app's screens against a local backend server, then checks the headers
 * of the last request the server received. The es-rES qualifier sets the language expected in
 * ep-app-lang.
 */
package com.belbetec.belbetec.data.datasources.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app and device headers that every request to the backend carries. */
@RunWith(RobolectricTestRunner.class)
public class DefaultHeadersInterceptorTest {

  private final BackendServer backend = new BackendServer();

  /**
   * Runs after each test even when an assertion failed, so no server is left running.
   */
  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  @Config(qualifiers = "es-rES")
  public void theServerGetsTheAppNameVersionLanguageAndSystemWithEachRequest() throws Exception {
    backend.start().addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    // Each step follows the activity that the previous screen started: launcher, then welcome,
    // then login.
    Activity welcome = Host.followNextStarted(Host.startLauncher());
    Host.click(welcome, R.id.btnLogin);
    Activity login = Host.followNextStarted(welcome);
    Host.type(login, R.id.txtEmail, "ana@example.com");
    Host.type(login, R.id.txtPassword, "ana-secret");
    Host.click(login, R.id.btnLogin);
    // Waits until the backend holds a session for the account, so the login request has arrived
    // before the headers are read.
    assertTrue(Host.await(() -> backend.hasSession("ana@example.com")));

    assertEquals("belbetec-truck", backend.lastRequestHeader("ep-app-name"));
    assertEquals("9.29", backend.lastRequestHeader("ep-app-version"));
    assertEquals("es-ES", backend.lastRequestHeader("ep-app-lang"));
    assertEquals("android", backend.lastRequestHeader("ep-app-so"));
    assertNull("no advertising id on this device", backend.lastRequestHeader("ep-app-advertising-id"));
  }
}
