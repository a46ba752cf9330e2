/*
 * Runs the account screens against a local BackendServer holding two accounts. Each test signs in
 * with the first account and opens the account menu the way the side menu does, then follows each
 * button to the screen it starts. The helper open taps a menu button and follows the activity it
 * started; answer taps a button, waits for the dialog and dismisses it with OK, returning its
 * text, so tests read validation and server messages as the user sees them. The second account
 * exists so that an email change can run into an address already taken.
 */
package com.belbetec.belbetec.ui.modules.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.account.actioncommands.AccountActionCommand;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account menu and what it leads to: the user's data, the password and the email. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

  /**
   * A fresh server per test, stopped in stopBackend, so accounts, sessions and sent mails never
   * carry over between tests.
   */
  private BackendServer backend;
  private Activity account;

  @Before
  public void openAccount() throws Exception {
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    backend.addAccount("ben@example.com", "ben-secret", "Ben", "Gil", "ES");
    Activity tabs = Host.signIn("ana@example.com", "ana-secret");
    // What the side menu's "my account" option runs.
    new AccountActionCommand(tabs).execute();
    account = Host.followNextStarted(tabs);
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /**
   * Follows the activity started by the account menu, so it serves only the menu's own buttons.
   */
  private Activity open(int button) throws Exception {
    Host.click(account, button);
    return Host.followNextStarted(account);
  }

  /** Taps a screen's button and answers the dialog that it shows with OK; the dialog's text. */
  private static String answer(Activity activity, int button) {
    Host.click(activity, button);
    // Some answers come from the server after the tap returns, so the dialog is awaited, and the
    // test fails if none ever appears.
    assertTrue(Host.await(() -> !Host.dialog().isEmpty()));
    String shown = Host.dialog();
    Host.clickDialogButton(activity.getString(R.string.ok));
    return shown;
  }

  @Test
  public void theMenuGreetsTheUserHidesTheLoyaltyCardsAndOpensItsScreens() throws Exception {
    // The greeting is found in the described view tree by the account's first name; the
    // loyalty-cards row must be GONE, not merely invisible.
    assertTrue(Host.describe(account), Host.describe(account).contains("Ana"));
    assertEquals(View.GONE, account.findViewById(R.id.btnLoyaltyCards).getVisibility());
    assertEquals(EditUserDataActivity.class, open(R.id.btnMyUserData).getClass());
    assertEquals(SecurityActivity.class, open(R.id.btnSecurity).getClass());
  }

  @Test
  public void editedUserDataIsSavedAndGreetedOnReturn() throws Exception {
    Activity data = open(R.id.btnMyUserData);
    assertTrue(Host.describe(data).contains("ana@example.com"));
    Host.type(data, R.id.edit_user_data_txtName, "Anabel");
    Host.type(data, R.id.edit_user_data_txtPhone, "600123456");
    Host.type(data, R.id.edit_user_data_txtPostalCode, "28001");
    assertTrue(answer(data, R.id.edit_user_data_btnSave).contains(data.getString(R.string.user_data_saved_ok)));
    // Dismissing the success dialog finishes the edit screen.
    assertTrue(data.isFinishing());
    // The greeting is read from the user that the server answered with.
    Activity again = Host.start(new Intent(account, AccountActivity.class));
    assertTrue(Host.describe(again).contains("Anabel"));
    assertEquals("28001", ((android.widget.TextView) Host.start(new Intent(account, EditUserDataActivity.class))
        .findViewById(R.id.edit_user_data_txtPostalCode)).getText().toString());
  }

  @Test
  public void userDataIsCheckedBeforeItIsSent() throws Exception {
    Activity data = open(R.id.btnMyUserData);
    // A name of a single space counts as empty, and all three missing fields are reported together
    // in one dialog.
    Host.type(data, R.id.edit_user_data_txtName, " ");
    Host.type(data, R.id.edit_user_data_txtLastName, "");
    Host.type(data, R.id.edit_user_data_txtPhone, "");
    String shown = answer(data, R.id.edit_user_data_btnSave);
    assertTrue(shown, shown.contains(data.getString(R.string.validate_name_empty)));
    assertTrue(shown, shown.contains(data.getString(R.string.validate_lastname_empty)));
    assertTrue(shown, shown.contains(data.getString(R.string.validate_phone_empty)));

    Host.type(data, R.id.edit_user_data_txtName, "Ana");
    Host.type(data, R.id.edit_user_data_txtLastName, "Ruiz");
    // Each phone breaks one rule: 8 digits is below the minimum length, a hyphen and a letter
    // break the format, and 21 digits exceed the 20-character maximum.
    Map<String, String> phones = Map.of(
        "60012345", data.getString(R.string.phone_min_length_error),
        "600-12a-456", data.getString(R.string.validate_phone_format_error),
        "600123456600123456600", data.getString(R.string.validate_max_length, data.getString(R.string.phone), 20));
    for (Map.Entry<String, String> phone : phones.entrySet()) {
      Host.type(data, R.id.edit_user_data_txtPhone, phone.getKey());
      assertTrue(phone.getKey(), answer(data, R.id.edit_user_data_btnSave).contains(phone.getValue()));
    }
    // None of the refused saves closes the screen.
    assertFalse(data.isFinishing());

    Host.type(data, R.id.edit_user_data_txtPhone, "600123456");
    // The postal code has 11 characters, one over the maximum of 10.
    Host.type(data, R.id.edit_user_data_txtPostalCode, "28001-12345");
    assertTrue(answer(data, R.id.edit_user_data_btnSave)
        .contains(data.getString(R.string.validate_max_length, data.getString(R.string.postal_code), 10)));
  }

  @Test
  public void thePasswordChangesOnlyWithTheCurrentOneAndAMatchingRepetition() throws Exception {
    Activity data = open(R.id.btnMyUserData);
    Host.click(data, R.id.edit_user_data_btnChangePassword);
    Activity password = Host.followNextStarted(data);
    Host.type(password, R.id.inputCurrentPassword, "ana-secret");
    Host.type(password, R.id.inputNewPassword, "n3w-secret");
    Host.type(password, R.id.inputRepeatPassword, "n3w-secrte");
    assertTrue(answer(password, R.id.btnChangePassword).contains(password.getString(R.string.validate_passwords_not_match)));
    Host.type(password, R.id.inputRepeatPassword, "n3w-secret");
    // With matching fields the change goes through, and the screen finishes once it is accepted.
    Host.click(password, R.id.btnChangePassword);
    assertTrue(Host.await(password::isFinishing));

    // A second change that gives the old password as the current one is refused with the
    // current-password message, since the password has already changed.
    Host.click(data, R.id.edit_user_data_btnChangePassword);
    Activity again = Host.followNextStarted(data);
    Host.type(again, R.id.inputCurrentPassword, "ana-secret");
    Host.type(again, R.id.inputNewPassword, "other-secret");
    Host.type(again, R.id.inputRepeatPassword, "other-secret");
    assertTrue(answer(again, R.id.btnChangePassword).contains(again.getString(R.string.error_edit_password_current_password)));
    assertFalse(again.isFinishing());
  }

  @Test
  public void anEmailChangeIsCheckedAndMailedToTheNewAddress() throws Exception {
    Activity data = open(R.id.btnMyUserData);
    Host.click(data, R.id.edit_user_data_btnChangeEmail);
    Activity email = Host.followNextStarted(data);
    assertTrue(Host.describe(email).contains("ana@example.com"));
    // Three refusals: a malformed address, the current address differing only in letter case (so
    // the comparison ignores case), and the second account's address; none of them sends any mail.
    Map<String, String> refused = Map.of(
        "ana@", email.getString(R.string.validate_email_format_error),
        "ANA@example.com", email.getString(R.string.validate_email_same_as_current),
        "ben@example.com", email.getString(R.string.error_email_hasbeentaken));
    for (Map.Entry<String, String> address : refused.entrySet()) {
      Host.type(email, R.id.txtNewEmail, address.getKey());
      assertTrue(address.getKey(), answer(email, R.id.btnChangeEmail).contains(address.getValue()));
    }
    assertTrue(backend.sentMails().isEmpty());

    // Spaces around the address are dropped: exactly one mail goes out, recorded as the bare new
    // address followed by ": ".
    Host.type(email, R.id.txtNewEmail, " ana.new@example.com ");
    assertTrue(answer(email, R.id.btnChangeEmail).contains(email.getString(R.string.message_change_email_requested)));
    assertTrue(email.isFinishing());
    assertEquals(1, backend.sentMails().size());
    assertTrue(backend.sentMails().get(0).startsWith("ana.new@example.com: "));
  }
}
