/*
 * Covers social sign-in and the Ecuador entry point, seeding the backend with two regular accounts
 * and, where needed, Ecuador accounts. signInWith() fakes the provider's round trip by handing a
 * result straight back to the welcome screen. chooseCountry() taps a row of the country dialog
 * with real touch events. The Ecuador tests reach their login screen through an action command and
 * the Ecuador welcome screen.
 */
package com.belbetec.belbetec.ui.modules.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowEcuadorActionCommand;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;
import com.facebook.internal.CallbackManagerImpl;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Social sign-in with its country choice, and the Ecuador welcome and login, down to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SocialAndEcuadorSignInTest {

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
    Activity welcome = Host.followNextStarted(Host.startLauncher());
    assertTrue(welcome instanceof TutorialActivity);
    return welcome;
  }

  /** Taps a social button and lets the provider's screen hand back this result. */
  private static void signInWith(Activity welcome, int button, int resultCode, Intent result) {
    Host.click(welcome, button);
    // The provider's screen is only taken from the queue, never run. Its result is delivered to
    // the welcome screen as if it had returned, and settling lets the app react.
    Intent providerScreen = shadowOf(welcome).getNextStartedActivity();
    shadowOf(welcome).receiveResult(providerScreen, resultCode, result);
    Host.settle();
  }

  /**
   * A result intent carrying a single extra, such as the token or email a provider hands back.
   */
  private static Intent account(String extra, String value) {
    return new Intent().putExtra(extra, value);
  }

  private static String nextScreen(Activity from) {
    Host.await(() -> shadowOf(from).peekNextStartedActivity() != null);
    // Peeks rather than takes, so the intent stays queued and followNextStarted can open that same
    // screen afterwards.
    Intent next = shadowOf(from).peekNextStartedActivity();
    return next == null ? null : next.getComponent().getClassName();
  }

  /** Opens the country list of the screen and taps the row at this position. */
  private static void chooseCountry(Activity screen, int position) {
    Host.click(screen, R.id.countryView);
    RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.customview_country_selector_recyclerView);
    // getChildAt counts laid-out rows, so the position must be one currently on screen.
    View row = list.getChildAt(position);
    // The tap lands in the row's centre. For example, a row with left 0, width 300, top 120 and
    // height 60 gives x 150 and y 150.
    float x = row.getLeft() + row.getWidth() / 2f;
    float y = row.getTop() + row.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    // A down event, then an up event at the same point 50 ms later, together form a tap on that
    // row.
    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    Host.settle();
  }

  @Test
  public void aNewFacebookAccountChoosesItsCountryAndIsSignedIn() throws Exception {
    Activity welcome = welcome();
    signInWith(welcome, R.id.btnSocialLoginFacebook, Activity.RESULT_OK,
        account(CallbackManagerImpl.EXTRA_TOKEN, "fb-token-dora"));
    // A token with no account behind it leads to the country choice rather than to the logged
    // zone.
    assertEquals(SocialLoginSelectCountryActivity.class.getName(), nextScreen(welcome));
    Activity country = Host.followNextStarted(welcome);

    // Confirming with no country chosen shows a dialog and starts nothing.
    Host.click(country, R.id.btnConfirm);
    assertTrue(Host.dialog().contains(country.getString(R.string.select_country_on_register)));
    Host.clickDialogButton(country.getString(R.string.ok));
    assertNull(shadowOf(country).getNextStartedActivity());

    chooseCountry(country, 0);
    Host.click(country, R.id.btnConfirm);
    assertEquals(TabActivity.class.getName(), nextScreen(country));
    // The backend derives the account's address from the provider name and token, and row 0 of the
    // list gives country ES.
    String email = "FACEBOOK:fb-token-dora@social.invalid";
    assertEquals("ES", backend.account(email).countryCode());
    assertTrue(backend.hasSession(email));
  }

  @Test
  public void aKnownGoogleAccountSignsStraightInAndAFailedOrCancelledOneStays() throws Exception {
    Activity welcome = welcome();
    // A cancelled provider result is dropped with no screen and no dialog, while an OK result with
    // no data shows the social sign-in error.
    signInWith(welcome, R.id.btnSocialLoginGoogle, Activity.RESULT_CANCELED, null);
    assertNull(shadowOf(welcome).getNextStartedActivity());
    assertEquals("", Host.dialog());

    signInWith(welcome, R.id.btnSocialLoginGoogle, Activity.RESULT_OK, null);
    assertTrue(Host.dialog().contains(welcome.getString(R.string.error_social_sign_in)));
    Host.clickDialogButton(welcome.getString(R.string.ok));

    // An address the backend already knows signs straight in, skipping the country screen.
    signInWith(welcome, R.id.btnSocialLoginGoogle, Activity.RESULT_OK,
        account(GoogleSignInApi.EXTRA_EMAIL, "ben@example.com"));
    assertEquals(TabActivity.class.getName(), nextScreen(welcome));
    assertTrue(backend.hasSession("ben@example.com"));
    assertFalse(backend.hasSession("ana@example.com"));
  }

  private Activity ecuadorLogin() throws Exception {
    Activity welcome = welcome();
    new AuthFlowEcuadorActionCommand(welcome).execute();
    Activity ecuador = Host.followNextStarted(welcome);
    assertTrue(ecuador instanceof WelcomeEcuadorActivity);
    Host.click(ecuador, R.id.btnLogin);
    Activity login = Host.followNextStarted(ecuador);
    assertTrue(login instanceof LoginEcuadorActivity);
    return login;
  }

  private static void logIn(Activity login, String email, String password) {
    Host.type(login, R.id.txtEmail, email);
    Host.type(login, R.id.txtPassword, password);
    Host.click(login, R.id.btnLogin);
    // Waits for either a dialog or a started screen, so callers can check whichever outcome their
    // input should cause.
    Host.await(() -> !Host.dialog().isEmpty() || shadowOf(login).peekNextStartedActivity() != null);
  }

  @Test
  public void theEcuadorWelcomeLogsAPartnerAccountIn() throws Exception {
    // Two Ecuador accounts let the session checks show that only the one signed in holds a
    // session.
    backend.addEcuadorAccount("+593", "991234567", "eva@example.com", "eva-secret");
    backend.addEcuadorAccount("+593", "997654321", "leo@example.com", "leo-secret");
    Activity login = ecuadorLogin();
    logIn(login, "leo@example.com", "leo-secret");

    assertEquals(TabActivity.class.getName(), nextScreen(login));
    assertTrue(backend.hasSession("leo@example.com"));
    assertFalse(backend.hasSession("eva@example.com"));
  }

  @Test
  public void theEcuadorLoginShowsItsDialogsForAWrongPasswordAndAnEmailOfThisApp() throws Exception {
    backend.addEcuadorAccount("+593", "991234567", "eva@example.com", "eva-secret");
    Activity login = ecuadorLogin();

    // An empty password is refused with the validation message.
    logIn(login, "eva@example.com", "");
    assertTrue(Host.dialog().contains(login.getString(R.string.validate_password_empty)));
    Host.clickDialogButton(login.getString(R.string.ok));

    // A wrong password shows the mismatch message together with the go-to text, and OK closes the
    // dialog.
    logIn(login, "eva@example.com", "wrong-secret");
    assertTrue(Host.dialog().contains(login.getString(R.string.error_urbapark_password_login_missmatch)));
    assertTrue(Host.dialog().contains(login.getString(R.string.go_to_urbapark)));
    Host.clickDialogButton(login.getString(R.string.ok));
    assertEquals("", Host.dialog());

    // The address of a regular account is refused with a message naming it. Its register button
    // opens the registration web address in a browser, and neither account gets a session.
    logIn(login, "ana@example.com", "ana-secret");
    assertTrue(Host.dialog().contains(
        login.getString(R.string.error_user_already_register_on_elparkingapp, "ana@example.com")));
    Host.clickDialogButton(login.getString(R.string.register));
    Intent browser = shadowOf(login).getNextStartedActivity();
    assertEquals(login.getString(R.string.register_at_urbapark_url), browser.getDataString());
    assertFalse(backend.hasSession("ana@example.com"));
    assertFalse(backend.hasSession("eva@example.com"));
  }
}
