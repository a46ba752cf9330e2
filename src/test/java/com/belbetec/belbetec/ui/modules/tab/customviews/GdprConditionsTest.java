/*
 * Tests giving consent to newly published privacy conditions through the "other options" path
 * instead of accepting all at once. Setup publishes conditions, signs in through the launcher,
 * welcome and login screens, follows into the tab screen, closes the what's new notice, and waits
 * for the accept-all slide. The test then walks the option sheet and the one-consent-per-slide
 * flow, tapping only buttons on the slide being shown, and checks what the backend stored.
 */
package com.belbetec.belbetec.ui.modules.tab.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The consent to new privacy conditions through "other options", one consent at a time. */
@RunWith(RobolectricTestRunner.class)
public class GdprConditionsTest {

  private BackendServer backend;
  /**
   * The tab screen opened after sign-in; every tap and lookup goes through it.
   */
  private Activity tabs;

  @Before
  public void signInWithNewConditionsPending() throws Exception {
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    // Published before sign-in, so the conditions are pending when the tab screen first loads.
    backend.publishGdprConditions("New privacy terms");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Activity welcome = Host.followNextStarted(Host.startLauncher());
    Host.click(welcome, R.id.btnLogin);
    Activity login = Host.followNextStarted(welcome);
    Host.type(login, R.id.txtEmail, "ana@example.com");
    Host.type(login, R.id.txtPassword, "ana-secret");
    Host.click(login, R.id.btnLogin);
    assertTrue(Host.await(() -> shadowOf(login).peekNextStartedActivity() != null));
    tabs = Host.followNextStarted(login);
    Host.await(() -> Host.dialog().contains(tabs.getString(R.string.whats_new_title)));
    Host.clickDialogButton(tabs.getString(R.string.ok));
    assertTrue(Host.await(() -> shown(R.id.custom_view_gdpr_conditions_accept_all_btnAccept)));
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void otherOptionsLeadToSupportOrToEachConsentDeclinedOrAccepted() {
    String supportUrl = tabs.getString(R.string.GDPR_CONTACT_SUPPORT_URL);
    tap(R.id.custom_view_gdpr_conditions_accept_all_btnOtherOptions);
    // Option 0 opens the support address, which is expected as the data of the started intent.
    chooseOtherOption(0);
    assertEquals(supportUrl, shadowOf(tabs).getNextStartedActivity().getDataString());

    tap(R.id.custom_view_gdpr_conditions_accept_all_btnOtherOptions);
    chooseOtherOption(1);
    // Option 1 opens the per-consent slides; back returns to the accept-all slide, where the
    // options button can be tapped again.
    tap(R.id.custom_view_gdpr_conditions_accept_gdpr_btnBack);
    tap(R.id.custom_view_gdpr_conditions_accept_all_btnOtherOptions);
    chooseOtherOption(1);
    // Declining the main conditions also opens the support address, yet the flow stays on that
    // slide, as the accept tap after it shows.
    tap(R.id.custom_view_gdpr_conditions_accept_gdpr_btnNoAccept);
    assertEquals(supportUrl, shadowOf(tabs).getNextStartedActivity().getDataString());
    // Accepting the main conditions moves through three more slides, one consent each: advertising
    // declined, profiling accepted, third parties declined.
    tap(R.id.custom_view_gdpr_conditions_accept_gdpr_btnAccept);
    tap(R.id.custom_view_gdpr_conditions_accept_advertising_btnNoAccept);
    tap(R.id.custom_view_gdpr_conditions_accept_profiling_btnAccept);
    tap(R.id.custom_view_gdpr_conditions_accept_third_parties_btnNoAccept);

    assertTrue(Host.await(() -> tabs.findViewById(R.id.lnlTabs).isShown()));
    BackendServer.Account ana = backend.account("ana@example.com");
    assertEquals(1, ana.acceptedGdprVersion());
    // The preferences are stored in the order the slides asked, so the declined, accepted,
    // declined answers give false, true, false.
    assertTrue(Host.await(() -> List.of(false, true, false).equals(ana.privacyPreferences())));
  }

  private boolean shown(int id) {
    View view = tabs.findViewById(id);
    // Null when the slide is not in the hierarchy; isShown also needs the view and all its parents
    // visible.
    return view != null && view.isShown();
  }

  /** Taps a button of the slide on screen; a button of a slide not shown can't be tapped. */
  private void tap(int id) {
    // The failure message is the button's resource name, so a tap on a slide that is not showing
    // names the button.
    assertTrue(tabs.getResources().getResourceEntryName(id), shown(id));
    Host.click(tabs, id);
  }

  /** Picks an item of the "other options" sheet. */
  private static void chooseOtherOption(int position) {
    // Looks in the dialog opened last, which is the options sheet just shown.
    ListView items = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    // Uses the child at the given index, which matches the position only while the list shows its
    // first row at the top.
    items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
    Host.settle();
  }

  /**
   * Depth-first search of the view tree; returns the first ListView found, or null when there is
   * none.
   */
  private static ListView findList(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ListView found = findList(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
