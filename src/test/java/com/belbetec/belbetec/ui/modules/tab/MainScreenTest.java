/*
 * Tests the main tab screen of a signed-in user: the what's new notice that must be closed before
 * the tabs show, tab choice and back handling, pending privacy conditions, the new-contract badge
 * and the side menu. Before each test the user signs in through the launcher, welcome and login
 * screens against a local backend; each test then opens the tab screen itself, optionally on a
 * given tab. The menu test draws frames by hand so the drawer can open.
 */
package com.belbetec.belbetec.ui.modules.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.bus.NewContractEvent;
import com.belbetec.belbetec.domain.bus.SharedBus;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.presentation.modules.tab.TabPresenterImp;
import com.belbetec.belbetec.presentation.modules.tab.viewmodels.MenuOptionViewModel;
import com.belbetec.belbetec.ui.modules.account.AccountActivity;
import com.belbetec.belbetec.ui.modules.account.SettingsMenuActivity;
import com.belbetec.belbetec.ui.modules.invoices.MyInvoicesActivity;
import com.belbetec.belbetec.ui.modules.payments.MyWalletsListActivity;
import com.belbetec.belbetec.ui.modules.vehicles.MyVehiclesActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen of a signed-in user: its start-up chain, tabs, badge and side menu. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  /**
   * Started before and stopped after each test; it holds both accounts and any published
   * conditions.
   */
  private BackendServer backend;

  @Before
  public void signIn() throws Exception {
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    // A second account that never signs in, so the screens are expected to show only the first
    // user's data.
    backend.addAccount("ben@example.com", "ben-secret", "Ben", "Gil", "ES");
    // Fine location is granted up front, so the sign-in flow runs without a permission request.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Activity welcome = Host.followNextStarted(Host.startLauncher());
    Host.click(welcome, R.id.btnLogin);
    Activity login = Host.followNextStarted(welcome);
    Host.type(login, R.id.txtEmail, "ana@example.com");
    Host.type(login, R.id.txtPassword, "ana-secret");
    Host.click(login, R.id.btnLogin);
    // Sign-in is done once the login screen has recorded a next activity; the tests start the tab
    // screen themselves rather than following it.
    assertTrue(Host.await(() -> shadowOf(login).peekNextStartedActivity() != null));
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private TabActivity open(String tab) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class);
    if (tab != null) {
      // Without the extra the screen is opened with no initial tab given.
      intent.putExtra(TabActivity.PARAM_INIT_TAB, tab);
    }
    return (TabActivity) Host.start(intent);
  }

  /** Closes the "what's new" notice that the first start of this version shows. */
  private static void closeWhatsNew(Activity activity) {
    Host.await(() -> Host.dialog().contains(activity.getString(R.string.whats_new_title)));
    Host.clickDialogButton(activity.getString(R.string.ok));
  }

  private static boolean tabsShown(Activity activity) {
    return activity.findViewById(R.id.lnlTabs).getVisibility() == View.VISIBLE;
  }

  @Test
  public void afterWhatsNewTheTabsShowAndBackGoesHomeThenOut() throws Exception {
    TabActivity tabs = open(null);
    // The tab bar stays hidden while the what's new notice is up.
    assertFalse(tabsShown(tabs));
    closeWhatsNew(tabs);
    assertTrue(Host.await(() -> tabsShown(tabs)));
    assertTrue(tabs.findViewById(R.id.txtTabHome).isSelected());

    Host.click(tabs, R.id.txtTabContracts);
    assertTrue(tabs.findViewById(R.id.txtTabContracts).isSelected());
    // Back from a tab other than home returns to home and keeps the screen; only back from home
    // finishes it.
    tabs.onBackPressed();
    assertTrue(tabs.findViewById(R.id.txtTabHome).isSelected());
    assertFalse(tabs.isFinishing());
    tabs.onBackPressed();
    assertTrue(tabs.isFinishing());
  }

  @Test
  public void reopenedOnTheContractsTabItStartsThereAndBackGoesHome() throws Exception {
    // The initial tab is passed as the enum constant's string form.
    TabActivity tabs = open(TabActivity.Tab.CONTRACTS.toString());
    closeWhatsNew(tabs);
    assertTrue(Host.await(() -> tabsShown(tabs)));
    assertTrue(tabs.findViewById(R.id.txtTabContracts).isSelected());
    tabs.onBackPressed();
    assertTrue(tabs.findViewById(R.id.txtTabHome).isSelected());
  }

  @Test
  public void pendingGdprConditionsAreShownUntilAcceptedAndAcceptedOnesAreNot() throws Exception {
    backend.publishGdprConditions("New privacy terms");
    TabActivity tabs = open(null);
    closeWhatsNew(tabs);
    // With conditions pending, the accept-all button appears after the notice and the tab bar
    // stays hidden until it is tapped.
    assertTrue(Host.await(() -> tabs.findViewById(R.id.custom_view_gdpr_conditions_accept_all_btnAccept) != null));
    assertFalse(tabsShown(tabs));

    Host.click(tabs, R.id.custom_view_gdpr_conditions_accept_all_btnAccept);
    assertTrue(Host.await(() -> tabsShown(tabs)));
    // Accepting stores the version of the one published conditions text, version 1, on the backend
    // account.
    assertEquals(1, backend.account("ana@example.com").acceptedGdprVersion());

    // No notice is closed this time: the tabs are expected to show straight away and no accept
    // button is expected in the screen.
    TabActivity again = open(null);
    assertTrue(Host.await(() -> tabsShown(again)));
    assertEquals(null, again.findViewById(R.id.custom_view_gdpr_conditions_accept_all_btnAccept));
  }

  @Test
  public void aNewContractLightsTheContractsTabUntilItIsOpened() throws Exception {
    TabActivity tabs = open(null);
    closeWhatsNew(tabs);
    assertTrue(Host.await(() -> tabsShown(tabs)));
    // Nothing in the app posts this event yet: the test does, on the app's own bus.
    Field busField = TabPresenterImp.class.getDeclaredField("sharedBus");
    busField.setAccessible(true);
    ((SharedBus) busField.get(tabs.presenter)).postSticky(new NewContractEvent());
    Host.settle();
    // The sticky event makes the contracts tab's pending image visible.
    assertEquals(View.VISIBLE, tabs.findViewById(R.id.imgContractPending).getVisibility());

    Host.click(tabs, R.id.txtTabContracts);
    // Opening the contracts tab hides the image again, as GONE rather than INVISIBLE.
    assertEquals(View.GONE, tabs.findViewById(R.id.imgContractPending).getVisibility());
  }

  @Test
  public void theSideMenuGreetsTheUserAndEachOptionOpensAScreen() throws Exception {
    TabActivity tabs = open(null);
    closeWhatsNew(tabs);
    assertTrue(Host.await(() -> tabs.findViewById(R.id.menu_fragment_list) != null));
    Toolbar toolbar = tabs.findViewById(R.id.toolbar);
    // Taps every image button in the toolbar, which includes the one that opens the side menu.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        Host.click(toolbar.getChildAt(i));
      }
    }
    drawFrames(tabs);
    assertTrue(Host.describe(tabs).contains("Ana Ruiz"));

    // Each menu title mapped to the screen it must open; Map.of throws on duplicate keys, so the
    // titles must differ.
    Map<String, Class<?>> screens = Map.of(
        tabs.getString(R.string.menu_my_account), AccountActivity.class,
        tabs.getString(R.string.my_wallets), MyWalletsListActivity.class,
        tabs.getString(R.string.menu_my_vehicles), MyVehiclesActivity.class,
        tabs.getString(R.string.invoices), MyInvoicesActivity.class,
        tabs.getString(R.string.settings), SettingsMenuActivity.class);
    ListView options = tabs.findViewById(R.id.menu_fragment_list);
    // The menu must have exactly as many options as the map, so an added or removed option fails
    // here.
    assertEquals(screens.size(), options.getCount());
    for (int i = 0; i < options.getCount(); i++) {
      String title = tabs.getString(((MenuOptionViewModel) options.getItemAtPosition(i)).getTitleId());
      // Uses the row at child index i, which equals position i only while the list shows its first
      // row at the top.
      options.performItemClick(options.getChildAt(i), i, options.getItemIdAtPosition(i));
      Host.settle();
      // Each call consumes the recorded start, so each pass sees the start caused by its own
      // click.
      Intent started = shadowOf(tabs).getNextStartedActivity();
      assertEquals(title, screens.get(title).getName(), started.getComponent().getClassName());
      // Checks that the started activity resolves through the package manager, so a screen not
      // declared for the app fails here.
      assertNotNull(title, tabs.getPackageManager().resolveActivity(started, 0));
    }
  }

  /**
   * The host lays views out but draws no frames, and the drawer slides open only in draw passes:
   * this draws the window for a second of frames, as a display would.
   */
  private static void drawFrames(Activity activity) {
    View window = activity.getWindow().getDecorView();
    // The decor view must already be laid out: a zero width or height would make createBitmap
    // throw.
    Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    // 60 frames of 16 ms each advance the clock by 960 ms, drawing after each step.
    for (int frame = 0; frame < 60; frame++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      window.draw(new Canvas(screen));
    }
    Host.settle();
  }
}
