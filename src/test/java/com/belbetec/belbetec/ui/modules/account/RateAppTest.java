/*
 * Exercises the rate-the-app popup fragment inside the main screen of a freshly signed-in account.
 * popup() attaches a new fragment whose finish callback bumps a counter, and tap() clicks one of
 * its buttons. Comparing the counter before and after each step tells whether an action closed the
 * popup. Whether a later popup shows, or finishes at once, reveals what each answer was remembered
 * as.
 */
package com.belbetec.belbetec.ui.modules.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.presentation.modules.account.RateAppPresenterImp;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rate-the-app popup, hosted in the main screen of a signed-in user (nothing in the app
 * opens it yet). Each call of popup() is a new request to rate, as a host would make it.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

  private BackendServer backend;
  private TabActivity tabs;
  /**
   * The fragment currently attached; popup() replaces it, so the tests work with one popup at a
   * time.
   */
  private Fragment popup;
  /**
   * Counts calls of the finish callback across all popups of a test; only its changes are
   * compared, never its absolute value.
   */
  private int finished;

  @Before
  public void signIn() throws Exception {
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
    tabs = (TabActivity) Host.followNextStarted(login);
    // The what's-new dialog is dismissed so that the tab bar is visible before any popup is added.
    Host.await(() -> Host.dialog().contains(tabs.getString(R.string.whats_new_title)));
    Host.clickDialogButton(tabs.getString(R.string.ok));
    assertTrue(Host.await(() -> tabs.findViewById(R.id.lnlTabs).isShown()));
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** Asks the user to rate: true when the popup shows, false when it finished at once. */
  private boolean popup() {
    if (popup != null) {
      tabs.getSupportFragmentManager().beginTransaction().remove(popup).commitNow();
    }
    // The counter is sampled before the fragment is added, so a popup that finishes while being
    // attached counts as finished.
    int finishedBefore = finished;
    popup = RateAppFragment.newInstance(() -> finished++);
    tabs.getSupportFragmentManager().beginTransaction().add(android.R.id.content, popup).commitNow();
    // Waits for either outcome. For example, after Close, No thanks and Don't show again, the
    // counter goes from 3 to 4 and the root view never shows, so the method returns false.
    assertTrue(Host.await(() -> shown(R.id.fragment_rate_app_root_view) || finished > finishedBefore));
    return shown(R.id.fragment_rate_app_root_view);
  }

  private boolean shown(int id) {
    return popup.getView().findViewById(id).isShown();
  }

  /** Taps a button that the popup shows, and tells whether the popup finished. */
  private boolean tap(int id) {
    // The failure message is the button's resource name, so a missing button is named in the
    // report.
    assertTrue(popup.getResources().getResourceEntryName(id), shown(id));
    int finishedBefore = finished;
    Host.click(popup.getView().findViewById(id));
    // Settles before the counter is read, so a finish triggered by the click is counted.
    Host.settle();
    return finished > finishedBefore;
  }

  @Test
  public void aHappyUserRatesInTheStoreAndIsNotAskedAgain() {
    assertTrue(popup());
    assertFalse(shown(R.id.lnlRateInStore));
    // The happy face keeps the popup open and replaces the faces row with the store row that is
    // tapped next.
    assertFalse(tap(R.id.btnFaceHappy));
    assertFalse(shown(R.id.lnlRateAppFaces));

    assertTrue(tap(R.id.btnRateAppInStore));
    Intent store = shadowOf(tabs).getNextStartedActivity();
    // The store opens with a market URI built from the app's own package name.
    assertEquals("market://details?id=" + tabs.getPackageName(), store.getDataString());
    assertFalse(popup());
  }

  @Test
  public void anUnhappyUserIsAskedToHelpAndWritesToSupport() {
    assertTrue(popup());
    assertFalse(tap(R.id.btnFaceNormal));
    assertTrue(shown(R.id.lnlRateAppHelpUsToImprove));
    // The neutral face leaves the help image empty, while the sad face below sets one.
    assertNull(((ImageView) popup.getView().findViewById(R.id.imgFaceHelpUsToImprove)).getDrawable());
    assertTrue(tap(R.id.btnClose));

    assertTrue(popup());
    tap(R.id.btnFaceSad);
    assertNotNull(((ImageView) popup.getView().findViewById(R.id.imgFaceHelpUsToImprove)).getDrawable());
    assertTrue(tap(R.id.btnHelpUsToImprove));
    Intent mail = shadowOf(tabs).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals(RateAppPresenterImp.SUBJECT_FEEDBACK_APP, mail.getStringExtra(Intent.EXTRA_SUBJECT));
    // The feedback mail's body carries the signed-in account's full name.
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Ana Ruiz"));
    assertFalse(popup());
  }

  @Test
  public void closeAndNoThanksAskAgainLaterButDontAskAgainDoesNot() {
    assertTrue(popup());
    // Close and No thanks both finish the popup, yet the next request shows it again; only Don't
    // show again stops it, and No thanks opens nothing.
    assertTrue(tap(R.id.btnClose));
    assertTrue(popup());
    tap(R.id.btnFaceHappy);
    assertTrue(tap(R.id.btnNoThanks));
    assertNull(shadowOf(tabs).getNextStartedActivity());

    assertTrue(popup());
    assertTrue(tap(R.id.btnNotShowAgain));
    assertFalse(popup());
  }
}
