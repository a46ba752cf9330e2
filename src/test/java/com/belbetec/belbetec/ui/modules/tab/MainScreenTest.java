package com.belbetec.belbetec.ui.modules.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen of a signed-in user: its start-up chain, tabs, badge and side menu. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  private BackendServer backend;

  @Before
  public void signIn() throws Exception {
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    backend.addAccount("ben@example.com", "ben-secret", "Ben", "Gil", "ES");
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

  private TabActivity open(String tab) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class);
    if (tab != null) {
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
    assertFalse(tabsShown(tabs));
    closeWhatsNew(tabs);
    assertTrue(Host.await(() -> tabsShown(tabs)));
    assertTrue(tabs.findViewById(R.id.txtTabHome).isSelected());

    Host.click(tabs, R.id.txtTabContracts);
    assertTrue(tabs.findViewById(R.id.txtTabContracts).isSelected());
    tabs.onBackPressed();
    assertTrue(tabs.findViewById(R.id.txtTabHome).isSelected());
    assertFalse(tabs.isFinishing());
    tabs.onBackPressed();
    assertTrue(tabs.isFinishing());
  }

  @Test
  public void reopenedOnTheContractsTabItStartsThereAndBackGoesHome() throws Exception {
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
    assertTrue(Host.await(() -> tabs.findViewById(R.id.custom_view_gdpr_conditions_accept_all_btnAccept) != null));
    assertFalse(tabsShown(tabs));

    Host.click(tabs, R.id.custom_view_gdpr_conditions_accept_all_btnAccept);
    assertTrue(Host.await(() -> tabsShown(tabs)));
    assertEquals(1, backend.account("ana@example.com").acceptedGdprVersion());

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
    assertEquals(View.VISIBLE, tabs.findViewById(R.id.imgContractPending).getVisibility());

    Host.click(tabs, R.id.txtTabContracts);
    assertEquals(View.GONE, tabs.findViewById(R.id.imgContractPending).getVisibility());
  }
}
