/*
 * Builds an invite link with DeepLinkUrlCreator and checks the promo code and campaign in its web
 * fallback. Then it opens the app from that link and walks registration to the user-info screen.
 * There the code must appear filled in and locked.
 */
package com.belbetec.belbetec.data.datasources.device.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.config.ConfigImp;
import com.belbetec.belbetec.config.MowizTruckConfigImp;
import com.belbetec.belbetec.config.MowizTruckProductionConfigImp;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.auth.RegistrationProcessUserInfoActivity;
import com.belbetec.belbetec.ui.modules.auth.TutorialActivity;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The promo-code invite link: built by the app, and the app opened from it. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseDeepLinkDataSourceImpTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final BackendServer backend = new BackendServer();

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** The link as the app builds it: off the main thread, which delivers the shortener's answer. */
  private String inviteLink(String code, String source, String medium, String campaign) throws Exception {
    DeepLinkUrlCreator creator =
        new DeepLinkUrlCreator(app, new ConfigImp(new MowizTruckConfigImp(), new MowizTruckProductionConfigImp()));
    // Building on another thread leaves the test thread free for Host.await, which polls until the
    // task is done. get then returns the link or rethrows the task's failure.
    FutureTask<String> building =
        new FutureTask<>(() -> creator.getPromotionalCodeOnRegisterDeepLinkUrl(code, source, medium, campaign));
    new Thread(building).start();
    assertTrue(Host.await(building::isDone));
    return building.get();
  }

  @Test
  public void anInviteLinkOpensRegistrationWithItsPromoCodeFilledAndLocked() throws Exception {
    backend.start();
    // The code contains "&", so reading it back whole shows that it was encoded inside the query.
    String link = inviteLink("ANA-7&X", "app", "invite", "friends");
    // The ofl parameter carries the web fallback URL, which has its own query.
    Uri web = Uri.parse(Uri.parse(link).getQueryParameter("ofl"));
    assertEquals("ANA-7&X", web.getQueryParameter("promotional_code"));
    assertEquals("friends", web.getQueryParameter("utm_campaign"));

    // Delivers the link to TabActivity as a VIEW intent, as a tap on the link would.
    Intent opened = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, TabActivity.class.getName());
    Activity welcome = Host.followNextStarted(Host.start(opened));
    // The app opened from the link lands on TutorialActivity, where registration starts.
    assertTrue(welcome instanceof TutorialActivity);
    Host.click(welcome, R.id.btnRegister);
    Activity email = Host.followNextStarted(welcome);
    Host.type(email, R.id.txtEmail, "carla@example.com");
    Host.click(email, R.id.btnNext);
    // The next screen starts only after the email step completes, so the test waits for it before
    // following.
    Host.await(() -> shadowOf(email).peekNextStartedActivity() != null);
    Activity info = Host.followNextStarted(email);
    assertTrue(info instanceof RegistrationProcessUserInfoActivity);

    TextView promoCode = info.findViewById(R.id.txtPromoCode);
    // Waits for the text rather than reading it once, since the code may be filled in after the
    // screen opens.
    assertTrue(Host.await(() -> "ANA-7&X".contentEquals(promoCode.getText())));
    // Disabled, so the user cannot change the code the link supplied.
    assertFalse(promoCode.isEnabled());
  }
}
