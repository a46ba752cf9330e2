/*
 * Signs in against a local BackendServer through the welcome and login screens, then opens the tab
 * screen and closes its what's-new dialog. It then reads every option of the side-menu list.
 * Options are collected by asking the adapter for each row's view and walking it for TextView
 * texts, so rows that are not laid out count too. The assertions fix which features the menu shows
 * and which it leaves out for this brand.
 */
package com.belbetec.belbetec.di.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The brand's feature switches, as the signed-in side menu offers them. */
@RunWith(RobolectricTestRunner.class)
public class BrandModuleTest {

  /**
   * A fresh backend for each test; stopBackend shuts it after each test, whether or not the test
   * passed.
   */
  private final BackendServer backend = new BackendServer();

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** The texts of every option of the list, shown or scrolled away. */
  private static String optionTexts(ListView options) {
    StringBuilder texts = new StringBuilder();
    for (int i = 0; i < options.getCount(); i++) {
      // getView with a null convertView inflates a new row for each position, regardless of which
      // rows the ListView has on screen.
      collect(options.getAdapter().getView(i, null, options), texts);
    }
    return texts.toString();
  }

  private static void collect(View view, StringBuilder texts) {
    // A TextView adds its text and stops there, while any other ViewGroup is searched depth-first,
    // so texts appear in layout order.
    if (view instanceof TextView) {
      texts.append(((TextView) view).getText()).append('\n');
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  @Test
  public void theSideMenuOffersInvoicesButNotTheFeaturesTheBrandLeavesOff() throws Exception {
    backend.start().addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Activity welcome = Host.followNextStarted(Host.startLauncher());
    Host.click(welcome, R.id.btnLogin);
    Activity login = Host.followNextStarted(welcome);
    Host.type(login, R.id.txtEmail, "ana@example.com");
    Host.type(login, R.id.txtPassword, "ana-secret");
    Host.click(login, R.id.btnLogin);
    // Sign-in counts as done once the login screen has started its next activity; that activity is
    // not followed, and the tab screen is started directly below.
    assertTrue(Host.await(() -> shadowOf(login).peekNextStartedActivity() != null));

    Activity tabs = Host.start(new Intent(RuntimeEnvironment.getApplication(), TabActivity.class));
    // The result is not checked; the OK click that follows assumes the what's-new dialog came up.
    Host.await(() -> Host.dialog().contains(tabs.getString(R.string.whats_new_title)));
    Host.clickDialogButton(tabs.getString(R.string.ok));
    assertTrue(Host.await(() -> tabs.findViewById(R.id.menu_fragment_list) != null));
    ListView options = tabs.findViewById(R.id.menu_fragment_list);
    // The adapter fills after background loading, so the test waits until the list has rows.
    assertTrue(Host.await(() -> options.getCount() > 0));

    String menu = optionTexts(options);
    assertTrue(menu.contains(tabs.getString(R.string.settings)));
    assertTrue(menu.contains(tabs.getString(R.string.invoices)));
    // The via_t and invite_friend texts must be absent from every option.
    assertFalse(menu.contains(tabs.getString(R.string.via_t)));
    assertFalse(menu.contains(tabs.getString(R.string.invite_friend)));
  }
}
