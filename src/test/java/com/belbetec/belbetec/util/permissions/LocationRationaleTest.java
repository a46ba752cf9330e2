/*
 * Checks that the main tab screen first shows its own location rationale dialog, asks the system
 * for fine location only after that dialog is acknowledged, and skips the rationale on a later
 * start. Setup signs in through the real welcome and login screens against a local backend, so the
 * tab screen opens as it would for a signed-in user. The deny helper answers the system's request
 * with a refusal, after which the what's-new dialog is expected.
 */
package com.belbetec.belbetec.util.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/** The location rationale that the main screen's start-up shows before the system's question. */
@RunWith(RobolectricTestRunner.class)
public class LocationRationaleTest {

  /**
   * Fragment tag under which the rationale dialog is looked up.
   */
  private static final String RATIONALE = "location_permissions_rationale_fragment";

  private BackendServer backend;

  @Before
  public void signInWithoutLocation() throws Exception {
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    Activity welcome = Host.followNextStarted(Host.startLauncher());
    Host.click(welcome, R.id.btnLogin);
    Activity login = Host.followNextStarted(welcome);
    Host.type(login, R.id.txtEmail, "ana@example.com");
    Host.type(login, R.id.txtPassword, "ana-secret");
    Host.click(login, R.id.btnLogin);
    // Sign-in counts as done once the login screen has started its next activity.
    assertTrue(Host.await(() -> shadowOf(login).peekNextStartedActivity() != null));
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private static TabActivity open() throws Exception {
    return (TabActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), TabActivity.class));
  }

  /** Answers the system's location question with a refusal. */
  private static void deny(Activity activity) {
    PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    // Fine location must be the one and only permission in the request.
    assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
    // The refusal is passed straight to the activity's callback as the system would, and settle
    // lets the follow-up work run.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    Host.settle();
  }

  @Test
  public void theRationaleComesBeforeTheSystemQuestionOnlyOnce() throws Exception {
    TabActivity tabs = open();
    assertTrue(Host.await(() -> Host.dialog().contains(tabs.getString(R.string.label_understood))));
    assertNotNull(tabs.getSupportFragmentManager().findFragmentByTag(RATIONALE));
    // No system request exists while the rationale is still on screen.
    assertNull(shadowOf(tabs).getLastRequestedPermission());
    Host.clickDialogButton(tabs.getString(R.string.label_understood));
    deny(tabs);
    assertTrue(Host.await(() -> Host.dialog().contains(tabs.getString(R.string.whats_new_title))));

    // What's new is not closed yet, so only the rationale's own record keeps it from showing again.
    TabActivity again = open();
    assertTrue(Host.await(() -> shadowOf(again).getLastRequestedPermission() != null));
    assertNull(again.getSupportFragmentManager().findFragmentByTag(RATIONALE));
    // Shown dialogs are counted first so the wait below passes only on a newly shown what's-new
    // dialog, not the one left over from the first screen.
    int dialogs = ShadowDialog.getShownDialogs().size();
    deny(again);
    assertTrue(Host.await(() -> ShadowDialog.getShownDialogs().size() > dialogs
        && Host.dialog().contains(again.getString(R.string.whats_new_title))));
  }
}
