/*
 * Checks that accepting new privacy terms leads to analytics user properties on the next start of
 * the tab screen. signIn runs before each test against a fresh BackendServer. The test publishes
 * terms, accepts all on the consent view, and waits until the backend records three true
 * preferences. The second open must then log both user properties, which are read back from
 * Robolectric's log under the Events tag.
 */
package com.belbetec.belbetec.domain.usecases.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The user's privacy choices become analytics user properties once they are consented. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUserPropertiesTest {

  private BackendServer backend;

  @Before
  public void signIn() throws Exception {
    // Each test gets its own backend with one account; stopBackend shuts it afterwards.
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Activity welcome = Host.followNextStarted(Host.startLauncher());
    Host.click(welcome, R.id.btnLogin);
    Activity login = Host.followNextStarted(welcome);
    Host.type(login, R.id.txtEmail, "ana@example.com");
    Host.type(login, R.id.txtPassword, "ana-secret");
    Host.click(login, R.id.btnLogin);
    assertTrue(Host.await(() -> shadowOf(login).peekNextStartedActivity() != null));
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /**
   * Each call builds and resumes a new TabActivity, so a second call is a fresh start of the
   * screen.
   */
  private static TabActivity open() throws Exception {
    return (TabActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), TabActivity.class));
  }

  private static List<String> userProperties() {
    // Only log messages starting with user_property: count; any other Events entries are dropped.
    return ShadowLog.getLogsForTag("Events").stream().map(item -> item.msg)
        .filter(msg -> msg.startsWith("user_property:")).collect(Collectors.toList());
  }

  @Test
  public void afterConsentTheNextStartSetsThePrivacyAndTollDeviceProperties() throws Exception {
    // The terms are published before the first open, so that the consent view appears once the
    // what's-new dialog is closed.
    backend.publishGdprConditions("New privacy terms");
    TabActivity tabs = open();
    Host.await(() -> Host.dialog().contains(tabs.getString(R.string.whats_new_title)));
    Host.clickDialogButton(tabs.getString(R.string.ok));
    assertTrue(Host.await(() -> tabs.findViewById(R.id.custom_view_gdpr_conditions_accept_all_btnAccept) != null));
    Host.click(tabs, R.id.custom_view_gdpr_conditions_accept_all_btnAccept);
    // Accept all must reach the backend as three true preferences, in this order.
    assertTrue(Host.await(() -> List.of(true, true, true)
        .equals(backend.account("ana@example.com").privacyPreferences())));

    open();
    // containsAll allows other properties and any order, but each of these strings must match in
    // full, including has_viat=false.
    assertTrue(Host.await(() -> userProperties().containsAll(List.of(
        "user_property:user_privacy_preferences send_advertising_notifications=true"
            + " profile_for_advertising=true share_advertising_data_with_third_parties=true",
        "user_property:user_has_viat_preference has_viat=false"))));
  }
}
