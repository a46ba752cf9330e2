/*
 * Drives the invite-a-friend screen end to end under Robolectric. Each test starts a fresh backend
 * with one account, signs it in, and opens the screen through the command the side menu runs. The
 * campaign the screen shows comes from the remote configuration. publishCampaign fills that
 * configuration by reflection, so it must run before openInvite for a campaign to appear.
 */
package com.belbetec.belbetec.ui.modules.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.presentation.modules.menu.MenuPresenterImp;
import com.belbetec.belbetec.ui.modules.account.actioncommands.MgmCampaignActionCommand;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Invite a friend: the campaign of the remote configuration and the user's invitation link. */
@RunWith(RobolectricTestRunner.class)
public class MgmCampaignTest {

  /**
   * Started before and stopped after each test; it holds the account whose referral token the link
   * must carry.
   */
  private BackendServer backend;
  private Activity tabs;

  @Before
  public void signIn() throws Exception {
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    tabs = Host.signIn("ana@example.com", "ana-secret");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** The invite screen as the side menu's option opens it. */
  private Activity openInvite() throws Exception {
    // The menu's three UTM constants are passed, so the campaign constant is expected back inside
    // the generated link.
    new MgmCampaignActionCommand(tabs, MenuPresenterImp.MGM_UTM_SOURCE, MenuPresenterImp.MGM_UTM_MEDIUM,
        MenuPresenterImp.MGM_UTM_CAMPAIGN).execute();
    return Host.followNextStarted(tabs);
  }

  /** What the remote configuration's console would publish. */
  @SuppressWarnings("unchecked")
  private static void publishCampaign(String json) throws Exception {
    // Puts the JSON under the key mgm_campaign into the map that the configuration instance keeps
    // in its values field, so a screen opened afterwards finds a campaign.
    Field values = FirebaseRemoteConfig.class.getDeclaredField("values");
    values.setAccessible(true);
    synchronized (FirebaseRemoteConfig.getInstance()) {
      ((Map<String, String>) values.get(FirebaseRemoteConfig.getInstance())).put("mgm_campaign", json);
    }
  }

  @Test
  public void withACampaignTheUserSharesOrCopiesTheirLinkAndReadsTheConditions() throws Exception {
    // With nothing published yet, the screen shows a dialog and finishes once its OK button is
    // clicked.
    Activity none = openInvite();
    assertTrue(Host.await(() -> Host.dialog().contains(none.getString(R.string.ok))));
    Host.clickDialogButton(none.getString(R.string.ok));
    assertTrue(none.isFinishing());

    publishCampaign("{\"title\": \"Bring a friend\", \"description\": \"You both get 5 EUR\","
        + " \"terms_url\": \"https://promo.example/terms\"}");
    Activity invite = openInvite();
    assertTrue(Host.await(() -> Host.describe(invite).contains("Bring a friend")));
    assertTrue(Host.describe(invite).contains("You both get 5 EUR"));
    // The link is read from the screen itself and must carry both the account's referral token and
    // the campaign constant.
    String link = ((TextView) invite.findViewById(R.id.txtDeepLink)).getText().toString();
    assertTrue(link, link.contains(backend.account("ana@example.com").referralToken()));
    assertTrue(link, link.contains(MenuPresenterImp.MGM_UTM_CAMPAIGN));

    Host.click(invite, R.id.btnShare);
    // Sharing starts a chooser. The share intent is the chooser's EXTRA_INTENT, and its text is
    // the share template filled with the link.
    Intent shared = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(invite.getString(R.string.mgm_share_text, link), shared.getStringExtra(Intent.EXTRA_TEXT));
    Host.click(invite, R.id.btnSeeConditions);
    assertEquals("https://promo.example/terms", shadowOf(invite).getNextStartedActivity().getDataString());
    // Tapping the token label copies the whole link, not just the token, and confirms with a
    // toast.
    Host.click(invite, R.id.txtReferalTokenLabel);
    ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(invite.getString(R.string.promo_register_deeplink_copied), ShadowToast.getTextOfLatestToast());
  }
}
