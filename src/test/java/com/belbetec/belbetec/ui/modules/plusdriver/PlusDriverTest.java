/*
 * Tests the Plus Driver screens reached from the update notification and from the profile's
 * buttons. Each test signs Ana in with a fresh backend first. openProfileFromNotification posts
 * the local notification, fires the newest notification's content intent, and starts the recorded
 * activity, which must be PlusDriverProfileActivity. child picks a view out of a profile container
 * by index. Fines and subscriptions are put on the backend before the profile opens. The tests
 * then check what the profile, fines list, fine detail and payment screens show, and what the
 * backend stores afterwards.
 */
package com.belbetec.belbetec.ui.modules.plusdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.notifications.AndroidLocalNotificationsDataSource;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.fines.FinesTest;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plus Driver, off in this brand: its screens open from the update notification and the
 * subscription command, and the side menu never offers it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlusDriverTest {

  /**
   * One day in milliseconds, used to date fines relative to now.
   */
  private static final long DAY = 86_400_000L;

  private final Application app = RuntimeEnvironment.getApplication();
  private BackendServer backend;
  private BackendServer.Account ana;
  private Activity tabs;

  @Before
  public void signIn() throws Exception {
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    // The signed-in screen; only the side menu test reads it.
    tabs = Host.signIn("ana@example.com", "ana-secret");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** The profile, opened by tapping the Plus Driver update notification. */
  private Activity openProfileFromNotification() throws Exception {
    new AndroidLocalNotificationsDataSource(app).sendLocalNotificationForPlusDriverUpdate("Plus Driver", "New fines");
    List<Notification> shown =
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    // The last notification is the one just posted, even if earlier ones exist.
    shown.get(shown.size() - 1).contentIntent.send();
    // Robolectric records the intent the notification started; Host.start launches it.
    Activity profile = Host.start(shadowOf(app).getNextStartedActivity());
    assertTrue(profile instanceof PlusDriverProfileActivity);
    return profile;
  }

  /** The views of this type inside the profile's container, in order. */
  private static View child(Activity activity, int container, int index) {
    return ((ViewGroup) activity.findViewById(container)).getChildAt(index);
  }

  @Test
  public void theProfileShowsEachSubscriptionAndTheFinesOfEachCoveredPlateUpToAFinesDetail() throws Exception {
    long now = System.currentTimeMillis();
    // A personal subscription with no plate, at 2400 cents, shown on the profile as 24.
    backend.fines.addPlusDriverSubscription(ana, null, 2400);
    backend.vehicles.addVehicle(ana, "1234ABC");
    // Two fines on the same plate, dated in days before now. EXP-2's 9000 cents later shows as 90.
    backend.fines.addPlusDriverFine("1234ABC", "EXP-1", "DGT", "Speeding", now - 20 * DAY, now - 2 * DAY, 10000);
    backend.fines.addPlusDriverFine("1234ABC", "EXP-2", "Madrid city council", "Parking on a crossing",
        now - 10 * DAY, now - DAY, 9000);
    Activity profile = openProfileFromNotification();
    // 2 fines counts both fines on the covered plate.
    assertTrue(Host.await(() -> Host.describe(profile).contains("2 fines")));
    String shown = Host.describe(profile);
    assertTrue(shown, shown.contains(profile.getString(R.string.plus_driver_subscription_personal_title))
        && shown.contains("24") && shown.contains("1234ABC"));

    Host.click(child(profile, R.id.plus_driver_profile_lnlFines, 0)
        .findViewById(R.id.cell_plus_driver_fine_for_number_plate_rootView));
    Activity fines = Host.followNextStarted(profile);
    assertTrue(fines instanceof PlusDriverFineListActivity);
    assertTrue(Host.describe(fines).contains(fines.getString(R.string.fined_vehicle_two_dots_number_plate, "1234ABC")));
    RecyclerView list = fines.findViewById(R.id.plus_driver_fine_list_recyclerView);
    // Row 1 is EXP-2, the Madrid city council fine.
    FinesTest.tapRow(list, 1);
    Activity detail = Host.followNextStarted(fines);
    String fine = Host.describe(detail);
    assertTrue(fine, fine.contains("EXP-2") && fine.contains("Madrid city council") && fine.contains("Parking on a crossing")
        && fine.contains("90"));
    Host.click(detail, R.id.btnHowToPayFine);
    // The how-to-pay dialog names the issuer and the file number.
    assertTrue(Host.dialog().contains(detail.getString(R.string.plus_driver_fine_how_to_pay, "Madrid city council", "EXP-2")));
  }

  @Test
  public void aCancelledSubscriptionLeavesTheProfileWithItsPlateAndThenWithNone() throws Exception {
    backend.fines.addPlusDriverSubscription(ana, null, 2400);
    // A plate subscription at 1200 cents beside the personal one. No fines exist, hence 0 fines.
    backend.fines.addPlusDriverSubscription(ana, "5678DEF", 1200);
    Activity profile = openProfileFromNotification();
    assertTrue(Host.await(() -> Host.describe(profile).contains("0 fines")));
    // Child 1 of the subscriptions container is the plate subscription, added second.
    Host.click(child(profile, R.id.plus_driver_profile_lnlSubscriptions, 1)
        .findViewById(R.id.cell_plus_driver_subscription_btnCancel));
    assertTrue(Host.await(() -> ((ViewGroup) profile.findViewById(R.id.plus_driver_profile_lnlSubscriptions)).getChildCount() == 1));
    Host.settle();
    // Only the personal subscription remains on the backend.
    assertEquals(List.of("PERSONAL"), backend.fines.plusDriverSubscriptions(ana));
    assertTrue(!Host.describe(profile).contains("5678DEF"));

    Host.click(child(profile, R.id.plus_driver_profile_lnlSubscriptions, 0)
        .findViewById(R.id.cell_plus_driver_subscription_btnCancel));
    // Cancelling the last subscription leaves the no-subscriptions text.
    assertTrue(Host.await(() -> Host.describe(profile).contains(profile.getString(R.string.plus_driver_profile_no_subscriptions))));
    assertTrue(backend.fines.plusDriverSubscriptions(ana).isEmpty());
  }

  @Test
  public void aPlateSubscribedFromTheProfileIsPaidFromTheWalletAndOnlyOnce() throws Exception {
    // 5000 cents for the subscription to be paid from.
    long wallet = backend.payments.addWallet(ana, "Personal", 5000, "EUR");
    backend.payments.addCard(wallet, "VISA", "4242", 12, 2040);
    backend.fines.addPlusDriverSubscription(ana, null, 2400);
    Activity profile = openProfileFromNotification();
    // The first pass subscribes the plate; the second is refused as a duplicate.
    for (int time = 1; time <= 2; time++) {
      Host.click(profile, R.id.plus_driver_profile_btnAddNumberPlate);
      Activity payment = Host.followNextStarted(profile);
      assertTrue(payment instanceof PlusDriverNumberPlateSubscriptionPaymentActivity);
      assertTrue(Host.await(() -> Host.describe(payment).contains(payment.getString(R.string.confirm_and_pay))));
      assertTrue(Host.describe(payment).contains(payment.getString(R.string.plus_driver_subscription_price_per_year, "12.00 €")));
      // Typed in lower case with a space; stored and shown as 5678DEF.
      Host.type(payment, R.id.txtNumberPlate, "5678 def");
      Host.click(payment, R.id.customview_wallet_for_payment_pay_button_btnPay);
      if (time == 1) {
        assertTrue(Host.await(payment::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        // Calls onStart on the profile as returning to it would, after which the new plate must
        // show.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStart(profile);
        assertTrue(Host.await(() -> Host.describe(profile)
            .contains(profile.getString(R.string.plus_driver_subscription_number_plate_title, "5678DEF"))));
      } else {
        // The second payment for the same plate ends in the duplicate error.
        assertTrue(Host.await(() -> Host.dialog()
            .contains(payment.getString(R.string.error_plus_driver_number_plate_subscription_duplicated))));
      }
    }
    assertEquals(List.of("PERSONAL", "NUMBER_PLATE 5678DEF"), backend.fines.plusDriverSubscriptions(ana));
    // 5000 - 1200 = 3800 cents: the plate was charged once, at 12.00 € a year.
    assertEquals(3800, backend.payments.balanceCents(wallet));
  }

  @Test
  public void theSideMenuHidesThePlusDriverBadgeInThisBrandEvenForASubscribedUser() throws Exception {
    backend.fines.addPlusDriverSubscription(ana, null, 2400);
    // The badge view exists but stays gone, although Ana is subscribed.
    assertTrue(Host.await(() -> tabs.findViewById(R.id.plusDriverBadgeView) != null
        && tabs.findViewById(R.id.plusDriverBadgeView).getVisibility() == View.GONE));
  }
}
