/*
 * Drives two-step sign-in from the account's Security screen against a backend that mails codes
 * and keeps its own clock. One test turns it on through the info, enable and success screens.
 * Another turns it off on the code screen, passing through a wrong code, an expired code and a
 * resent one. A third follows the screen that asks for it to be turned on. security() opens a
 * fresh Security screen each time, so its switch reflects the stored state.
 */
package com.belbetec.belbetec.ui.modules.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.account.actioncommands.AccountActionCommand;
import com.belbetec.belbetec.ui.modules.account.actioncommands.TwoFactorAuthNeedsToBeEnabledActionCommand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two-step sign-in from the account's Security screen: turned on, and off with a mailed code. */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorAuthTest {

  private BackendServer backend;
  /**
   * The account menu screen opened in setUp; every Security screen is launched from it.
   */
  private Activity account;

  @Before
  public void openAccount() throws Exception {
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    Activity tabs = Host.signIn("ana@example.com", "ana-secret");
    new AccountActionCommand(tabs).execute();
    account = Host.followNextStarted(tabs);
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** The Security screen as the account menu opens it. */
  private Activity security() throws Exception {
    Host.click(account, R.id.btnSecurity);
    return Host.followNextStarted(account);
  }

  private static boolean switchedOn(Activity security) {
    return ((Switch) security.findViewById(R.id.security_2fa_switch)).isChecked();
  }

  /** Types a code into the code box, which sends it once all six digits are in. */
  private static String typeCode(Activity disable, String code) {
    Host.type(disable, R.id.customview_add_two_factor_auth_code_txtCode, code);
    // Either a dialog appears for a refused code or other message, or the screen finishes on
    // success; an empty returned text therefore means the code was accepted.
    assertTrue(Host.await(() -> !Host.dialog().isEmpty() || disable.isFinishing()));
    String shown = Host.dialog();
    if (!shown.isEmpty()) {
      // Dismisses the dialog so the next code can be typed.
      Host.clickDialogButton(disable.getString(R.string.ok));
    }
    return shown;
  }

  @Test
  public void theSwitchTurnsTwoStepSignInOnThroughItsScreens() throws Exception {
    Activity security = security();
    assertTrue(Host.describe(security).contains("ana@example.com"));
    assertFalse(switchedOn(security));

    Host.click(security, R.id.security_2fa_switch);
    Activity info = Host.followNextStarted(security);
    assertEquals(EnableTwoFactorAuthInfoActivity.class, info.getClass());
    Host.click(info, R.id.enable_two_factor_auth_info_btnContinue);
    // Continue finishes the info screen and starts the enable screen from it.
    assertTrue(info.isFinishing());
    Activity enable = Host.followNextStarted(info);
    assertTrue(Host.describe(enable).contains("ana@example.com"));
    Host.click(enable, R.id.enable_two_factor_auth_btnEnable);
    // The enable screen finishes only after the server answers, so its finishing is awaited before
    // the success screen is followed.
    assertTrue(Host.await(enable::isFinishing));
    Activity enabled = Host.followNextStarted(enable);
    assertEquals(TwoFactorAuthSuccessfullyEnabledActivity.class, enabled.getClass());
    assertTrue(Host.describe(enabled).contains(enabled.getString(R.string.two_factor_auth_successfully_enabled_title)));
    Host.click(enabled, R.id.two_factor_auth_successfully_enabled_btnOk);
    assertTrue(enabled.isFinishing());
    assertTrue(switchedOn(security()));

    // Asked for again once it is on, the info screen says so and closes.
    Activity again = Host.start(new Intent(account, EnableTwoFactorAuthInfoActivity.class));
    assertTrue(Host.await(() -> Host.dialog().contains(again.getString(R.string.two_factor_auth_already_enabled))));
    Host.clickDialogButton(again.getString(R.string.ok));
    assertTrue(again.isFinishing());
  }

  @Test
  public void turningItOffTakesTheLastMailedCodeWhileItIsGood() throws Exception {
    backend.enableTwoFactorByEmail("ana@example.com");
    Activity security = security();
    assertTrue(Host.await(() -> switchedOn(security)));
    Host.click(security, R.id.security_2fa_switch);
    Activity disable = Host.followNextStarted(security);
    assertTrue(Host.describe(disable).contains("ana@example.com"));
    // Exactly one mail has been sent by the time the disable screen shows, and the code read here
    // is the current one.
    String code = backend.lastTwoFactorCode("ana@example.com");
    assertEquals(1, backend.sentMails().size());

    // Changes only the first digit, so the wrong code keeps its length and always differs. For
    // example, 482913 becomes 182913 and 123456 becomes 223456.
    String wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
    assertTrue(typeCode(disable, wrong).contains(disable.getString(R.string.two_factor_auth_incorrect_code)));
    // A refused code clears the box, so the next code is typed into an empty field.
    assertEquals("", ((TextView) disable.findViewById(R.id.customview_add_two_factor_auth_code_txtCode)).getText().toString());
    // Moving the backend clock one second past the code lifetime makes the otherwise correct code
    // expire; it is refused and the screen stays open.
    backend.advanceClock(BackendServer.TWO_FACTOR_CODE_MILLIS + 1000);
    assertTrue(typeCode(disable, code).contains(disable.getString(R.string.two_factor_auth_code_expired)));
    assertFalse(disable.isFinishing());

    // Resending shows a dialog naming the address and sends a second mail. The newest code then
    // succeeds with no dialog, closes the screen and leaves the switch off.
    Host.click(disable, R.id.customview_add_two_factor_auth_code_btnResendCode);
    assertTrue(Host.await(() -> Host.dialog().contains("ana@example.com")));
    Host.clickDialogButton(disable.getString(R.string.ok));
    assertEquals(2, backend.sentMails().size());
    assertEquals("", typeCode(disable, backend.lastTwoFactorCode("ana@example.com")));
    assertTrue(disable.isFinishing());
    assertFalse(switchedOn(security()));
  }

  @Test
  public void theNeedsToBeEnabledScreenLeadsToTurningItOn() throws Exception {
    new TwoFactorAuthNeedsToBeEnabledActionCommand(account).execute();
    Activity needed = Host.followNextStarted(account);
    assertTrue(Host.describe(needed).contains("ana@example.com"));
    // Turning it on here leads to the same info screen that the switch opens.
    Host.click(needed, R.id.btnActive);
    assertTrue(needed.isFinishing());
    assertEquals(EnableTwoFactorAuthInfoActivity.class, Host.followNextStarted(needed).getClass());
  }
}
