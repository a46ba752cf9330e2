/*
 * Walks the sign-in and registration screens from the launcher against a backend seeded with two
 * accounts. It checks each outcome on the backend through its sessions and accounts. welcome() and
 * loginScreen() follow the launcher to the first screens, and nextScreen() waits for and consumes
 * the next started screen, returning its class name. Having two accounts lets each test check that
 * only the account it used holds a session.
 */
package com.belbetec.belbetec.ui.modules.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sign in and out, from the launcher through the screens to the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

  private BackendServer backend;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    backend.addAccount("ben@example.com", "ben-secret", "Ben", "Gil", "ES");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private Activity welcome() throws Exception {
    // The launcher must start the tutorial as its first screen, or every test using this helper
    // fails here.
    Activity welcome = Host.followNextStarted(Host.startLauncher());
    assertTrue(welcome instanceof TutorialActivity);
    return welcome;
  }

  private Activity loginScreen() throws Exception {
    Activity welcome = welcome();
    Host.click(welcome, R.id.btnLogin);
    Activity login = Host.followNextStarted(welcome);
    assertTrue(login instanceof LoginActivity);
    return login;
  }

  /**
   * Formats a string resource through the activity, so expected messages match the locale in use,
   * including the Spanish one of the registration test.
   */
  private static String text(Activity activity, int id, Object... args) {
    return activity.getString(id, args);
  }

  private static String nextScreen(Activity from) {
    // The await result is ignored: if nothing starts in time, the method returns null and the
    // caller's assertion reports it. getNextStartedActivity removes the intent, so a later call
    // sees the following screen.
    Host.await(() -> shadowOf(from).peekNextStartedActivity() != null);
    Intent next = shadowOf(from).getNextStartedActivity();
    return next == null ? null : next.getComponent().getClassName();
  }

  @Test
  public void logInWithEmailAndPasswordOpensTheLoggedZoneForThatAccount() throws Exception {
    Activity login = loginScreen();
    Host.type(login, R.id.txtEmail, "ben@example.com");
    Host.type(login, R.id.txtPassword, "ben-secret");
    Host.click(login, R.id.btnLogin);

    assertEquals(TabActivity.class.getName(), nextScreen(login));
    assertTrue(backend.hasSession("ben@example.com"));
    assertFalse(backend.hasSession("ana@example.com"));
  }

  @Test
  public void aWrongPasswordOrAnEmptyFieldShowsItsMessageAndStays() throws Exception {
    Activity login = loginScreen();
    Host.type(login, R.id.txtEmail, "ana@example.com");
    Host.type(login, R.id.txtPassword, "ben-secret");
    Host.click(login, R.id.btnLogin);
    // A wrong password comes back from the server as a dialog, so it is awaited, and no session is
    // created.
    Host.await(() -> !Host.dialog().isEmpty());
    assertTrue(Host.dialog().contains(text(login, R.string.error_passwordmissmatch_message)));
    assertFalse(backend.hasSession("ana@example.com"));

    Host.clickDialogButton(text(login, R.string.ok));
    // An empty password is refused at once, with no wait, and no screen is started.
    Host.type(login, R.id.txtPassword, "");
    Host.click(login, R.id.btnLogin);
    assertTrue(Host.dialog().contains(text(login, R.string.validate_password_empty)));
    assertEquals(null, shadowOf(login).getNextStartedActivity());
  }

  @Test
  public void aTwoFactorAccountNeedsTheMailedCodeAndAWrongCodeIsRefused() throws Exception {
    backend.enableTwoFactorByEmail("ana@example.com");
    Activity login = loginScreen();
    Host.type(login, R.id.txtEmail, "ana@example.com");
    Host.type(login, R.id.txtPassword, "ana-secret");
    Host.click(login, R.id.btnLogin);
    Host.await(() -> shadowOf(login).peekNextStartedActivity() != null);
    Activity code = Host.followNextStarted(login);
    assertTrue(code instanceof LoginWithTwoFactorAuthCodeActivity);

    // Picks a code that is sure to be wrong: 000000, unless that is the mailed code, in which case
    // 111111.
    Host.type(code, R.id.txtTwoFactorAuthCode, "000000".equals(backend.lastTwoFactorCode("ana@example.com")) ? "111111" : "000000");
    Host.click(code, R.id.btnNext);
    Host.await(() -> !Host.dialog().isEmpty());
    assertTrue(Host.dialog().contains(text(code, R.string.two_factor_auth_incorrect_code)));
    Host.clickDialogButton(text(code, R.string.ok));

    // The mailed code, read back from the backend, opens the logged zone and creates the session.
    Host.type(code, R.id.txtTwoFactorAuthCode, backend.lastTwoFactorCode("ana@example.com"));
    Host.click(code, R.id.btnNext);
    assertEquals(TabActivity.class.getName(), nextScreen(code));
    assertTrue(backend.hasSession("ana@example.com"));
  }

  @Test
  @Config(qualifiers = "es-rES")
  public void registeringInThreeStepsCreatesTheAccountAndSignsIn() throws Exception {
    Activity welcome = welcome();
    Host.click(welcome, R.id.btnRegister);
    Activity email = Host.followNextStarted(welcome);
    Host.type(email, R.id.txtEmail, "carla@example.com");
    Host.click(email, R.id.btnNext);
    Host.await(() -> shadowOf(email).peekNextStartedActivity() != null);
    Activity info = Host.followNextStarted(email);
    assertTrue(info instanceof RegistrationProcessUserInfoActivity);

    // An empty name is refused with a dialog shown at once, before the next screen starts.
    Host.type(info, R.id.txtName, "");
    Host.click(info, R.id.btnNext);
    assertFalse(Host.dialog().isEmpty());
    Host.clickDialogButton(text(info, R.string.ok));
    Host.type(info, R.id.txtName, "Carla");
    Host.type(info, R.id.txtLastname, "Sanz");
    Host.click(info, R.id.btnNext);
    Host.await(() -> shadowOf(info).peekNextStartedActivity() != null);
    Activity password = Host.followNextStarted(info);
    assertTrue(password instanceof RegistrationProcessPasswordActivity);

    Host.type(password, R.id.txtPassword, "carla-secret");
    // Creating the account without ticking the conditions box shows a dialog instead; ticking it
    // and retrying creates the account and signs it in.
    Host.click(password, R.id.btnCreateAccount);
    assertFalse("terms not accepted", Host.dialog().isEmpty());
    Host.clickDialogButton(text(password, R.string.ok));
    Host.click(password, R.id.chkConditions);
    Host.click(password, R.id.btnCreateAccount);

    assertEquals(TabActivity.class.getName(), nextScreen(password));
    assertNotNull(backend.account("carla@example.com"));
    assertTrue(backend.hasSession("carla@example.com"));
  }

  @Test
  public void anEmailAlreadyRegisteredIsToldSoAndNotRegisteredAgain() throws Exception {
    Activity welcome = welcome();
    Host.click(welcome, R.id.btnRegister);
    Activity email = Host.followNextStarted(welcome);
    Host.type(email, R.id.txtEmail, "ana@example.com");
    Host.click(email, R.id.btnNext);
    // An address that already has an account gets a dialog, and the flow stays on the email
    // screen.
    Host.await(() -> !Host.dialog().isEmpty());

    assertFalse(Host.dialog().isEmpty());
    assertEquals(null, shadowOf(email).getNextStartedActivity());
  }
}
