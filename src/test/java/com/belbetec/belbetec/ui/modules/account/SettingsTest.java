/*
 * Opens the settings screen for a newly signed-in account and checks that notification and privacy
 * choices persist. It does this by reopening their screens and by asking the backend directly.
 * Each sub-screen is opened from a settings button with open(), and switches and the mail-language
 * label are read straight from the views.
 */
package com.belbetec.belbetec.ui.modules.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.account.cells.SelectLanguageCell;
import com.belbetec.belbetec.ui.modules.account.actioncommands.SettingsMenuActionCommand;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings menu: its version, the notification preferences with the mail language, and privacy. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  private BackendServer backend;
  private Activity settings;

  @Before
  public void openSettings() throws Exception {
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    Activity tabs = Host.signIn("ana@example.com", "ana-secret");
    // What the side menu's "settings" option runs.
    new SettingsMenuActionCommand(tabs).execute();
    settings = Host.followNextStarted(tabs);
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /**
   * Clicks a button of the settings screen and follows the screen it starts; calling it twice
   * yields two separate instances, which is how persistence is checked.
   */
  private Activity open(int button) throws Exception {
    Host.click(settings, button);
    return Host.followNextStarted(settings);
  }

  private static Switch switchOf(Activity activity, int id) {
    return activity.findViewById(id);
  }

  private static String languageShown(Activity preferences) {
    return ((TextView) preferences.findViewById(R.id.btnLanguageForMails)).getText().toString();
  }

  @Test
  public void notificationsAndTheMailLanguageAreSavedOnTheServer() throws Exception {
    // The version line must equal the app_version format filled with exactly these two arguments.
    assertTrue(Host.describe(settings).contains(settings.getString(R.string.app_version, "9.29", 471)));
    Activity preferences = open(R.id.btnNotifications);
    // A new account starts with both notification switches on and English as the mail language.
    assertTrue(switchOf(preferences, R.id.switchNews).isChecked());
    assertTrue(switchOf(preferences, R.id.switchTicketNotifications).isChecked());
    assertEquals("English", languageShown(preferences));

    // Settles after flipping the news switch so its effect completes before the language dialog
    // opens.
    Host.click(switchOf(preferences, R.id.switchNews));
    Host.settle();
    Host.click(preferences, R.id.btnLanguageForMails);
    assertTrue(Host.dialog(), Host.dialog().contains("Español"));
    SelectLanguageCell spanish = null;
    // Walks each touchable row of the language dialog. Only the English row may be selected, and
    // the Spanish row is kept for the click below; if no row is named Español, the variable stays
    // null.
    for (View cell : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
      String name = ((TextView) cell.findViewById(R.id.cell_select_language_lblName)).getText().toString();
      assertEquals(name, name.equals("English"), cell.isSelected());
      spanish = name.equals("Español") ? (SelectLanguageCell) cell : spanish;
    }
    Host.click(spanish);
    assertTrue(Host.await(() -> "Español".equals(languageShown(preferences))));

    // A freshly opened preferences screen must show news off, tickets unchanged and Spanish, so
    // these values are read back rather than taken from the first screen's views.
    Activity again = open(R.id.btnNotifications);
    assertFalse(switchOf(again, R.id.switchNews).isChecked());
    assertTrue(switchOf(again, R.id.switchTicketNotifications).isChecked());
    assertEquals("Español", languageShown(again));
  }

  @Test
  public void privacyConsentsAreSavedOnTheServerAndThePolicyOpens() throws Exception {
    Activity privacy = open(R.id.btnPrivacyPreferences);
    for (int label : new int[] {R.string.privacy_send_advertising_notifications, R.string.privacy_profile_for_advertising,
        R.string.privacy_share_advertising_data_with_third_parties}) {
      assertTrue(Host.describe(privacy).contains(privacy.getString(label)));
    }
    // Each switch maps to one position of the backend's consent list. Turning profiling on sets
    // position 1, giving [false, true, false]. Ending advertising notifications then sets position
    // 0, giving [true, true, false]. Position 2 stays false.
    assertFalse(switchOf(privacy, R.id.switchProfileForAdvertising).isChecked());
    Host.click(privacy, R.id.switchProfileForAdvertising);
    assertTrue(Host.await(() -> backend.account("ana@example.com").privacyPreferences().equals(List.of(false, true, false))));
    Host.click(privacy, R.id.switchEndAdvertisingNotifications);
    assertTrue(Host.await(() -> backend.account("ana@example.com").privacyPreferences().equals(List.of(true, true, false))));

    Activity again = open(R.id.btnPrivacyPreferences);
    assertTrue(switchOf(again, R.id.switchEndAdvertisingNotifications).isChecked());
    assertTrue(switchOf(again, R.id.switchProfileForAdvertising).isChecked());
    // The policy opens in a browser at an address expected to end with /es.
    Host.click(again, R.id.btnPrivacyPolicy);
    Intent browser = shadowOf(again).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertTrue(browser.getDataString(), browser.getDataString().endsWith("/es"));
  }
}
