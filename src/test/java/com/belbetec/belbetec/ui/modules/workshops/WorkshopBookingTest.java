/*
 * Drives the workshop booking screens end to end against an in-process backend that each test
 * seeds and then stops. Setup creates one account with a vehicle, a wallet holding 10000 cents, a
 * workshop and one upcoming booking, then signs in, so every test starts from that booking. The
 * detail helper opens a booking's detail screen and waits for its reference to appear. Tests then
 * tap through buttons and dialogs and check both the views' visibility and the backend's stored
 * status and balance. The last test fills the two list cells directly on a bare activity and reads
 * their text with a recursive view walker.
 */
package com.belbetec.belbetec.ui.modules.workshops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.notifications.AndroidLocalNotificationsDataSource;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Workshop;
import com.belbetec.belbetec.domain.entities.WorkshopProduct;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.host.Tap;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ConvertDimensionToStringColaborator;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopCellViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopProductViewModel;
import com.belbetec.belbetec.ui.modules.base.actioncommands.DirectionsActionCommand;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkshopCell;
import com.belbetec.belbetec.ui.modules.workshops.customviews.WorkshopProductCell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A workshop booking: its detail with cancellation and directions, and its payment from the notification. */
@RunWith(RobolectricTestRunner.class)
public class WorkshopBookingTest {

  /**
   * One day in milliseconds: 24 × 60 × 60 = 86,400, times 1000L gives 86,400,000 as a long.
   */
  private static final long DAY = 24 * 60 * 60 * 1000L;

  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * Started fresh in each setUp and stopped after each test, so no booking or balance carries over
   * between tests.
   */
  private BackendServer backend;
  private BackendServer.Account ana;
  private long vehicleId;
  private long walletId;
  private long workshopId;
  private long booked;

  @Before
  public void setUp() throws Exception {
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    vehicleId = backend.vehicles.addVehicle(ana, "1234ABC");
    // The wallet starts at 10000 cents, which the payment test expects to fall to 500.
    walletId = backend.payments.addWallet(ana, "Personal", 10000, "EUR");
    workshopId = backend.inspection.addWorkshop("Taller Norte", "Calle Norte 3, Madrid", 40.45, -3.69);
    // Both booking times are offset from the current clock, four and five days ahead, so the
    // booking is upcoming whenever the test runs.
    long now = System.currentTimeMillis();
    booked = backend.inspection.addWorkshopBooking(ana, vehicleId, workshopId, "Oil change", 8000, now + 5 * DAY,
        now + 4 * DAY);
    backend.inspection.setWorkshopBookingDetails(booked, "Annual check-up", "Oil and filters", "Oil 5W30", "Oil filter");
    // Sign-in comes after seeding, so the account already owns the vehicle, wallet and booking
    // when the app first loads them.
    Host.signIn("ana@example.com", "ana-secret");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private Activity detail(long bookingId) throws Exception {
    Activity detail = Host.start(new Intent(app, WorkshopBookingDetailActivity.class)
        .putExtra(WorkshopBookingDetailActivity.PARAM_WORKSHOP_BOOKING_ID, String.valueOf(bookingId)));
    // The id goes in as a string extra, and the wait ends only when the page text holds the
    // booking's reference, "WS-" followed by the id, e.g. "WS-7" for id 7.
    assertTrue(Host.await(() -> Host.describe(detail).contains("WS-" + bookingId)));
    return detail;
  }

  /**
   * Returns the view's visibility constant; if the id is not in the activity's layout,
   * findViewById gives null and this throws.
   */
  private static int shown(Activity activity, int id) {
    return activity.findViewById(id).getVisibility();
  }

  @Test
  public void aBookingShowsItsWorkAndIsCancelledOnceWhileItsFreeCancellationLasts() throws Exception {
    Activity detail = detail(booked);
    String text = Host.describe(detail);
    // The price is formatted with the app's own currency helper, so the check doesn't depend on
    // the locale's symbol or separators.
    for (String expected : new String[] {"Taller Norte", "Oil change", "Annual check-up", "Oil 5W30", "1234ABC",
        new CurrencyCollaborator().getMoneyAmountFormattedWithSymbol(Money.createWithEuro(8000))}) {
      assertTrue(expected + " in " + text, text.contains(expected));
    }
    assertEquals(View.VISIBLE, shown(detail, R.id.workshop_booking_detail_btnCancelBooking));
    assertEquals(View.GONE, shown(detail, R.id.workshop_booking_detail_btnPay));

    Tap.text(detail.getWindow().getDecorView(), app.getString(R.string.workshop_booking_cancel));
    assertTrue(Host.await(() -> Host.dialog().contains(app.getString(R.string.workshop_booking_cancelled))));
    // The backend status is checked while the confirmation dialog is still open, so the
    // cancellation is stored before the user acknowledges it.
    assertEquals("CANCELLED", backend.inspection.workshopBookingStatus(booked));
    Host.clickDialogButton(app.getString(R.string.ok));
    assertEquals(View.GONE, shown(detail, R.id.workshop_booking_detail_btnCancelBooking));

    // A freshly loaded detail screen shows that the hidden cancel button follows from the stored
    // status, not only from the first screen's state.
    Activity again = detail(booked);
    assertEquals(View.GONE, shown(again, R.id.workshop_booking_detail_btnCancelBooking));
    assertEquals(View.GONE, shown(again, R.id.workshop_booking_detail_workshopBookingCancelationInfoView));
  }

  @Test
  public void aBookingDoneAndPaidAtTheWorkshopOffersNeitherCancelNorPayButTheAdvice() throws Exception {
    long now = System.currentTimeMillis();
    // Both times lie one and two days in the past, so this booking is no longer upcoming.
    long done = backend.inspection.addWorkshopBooking(ana, vehicleId, workshopId, "Tyres", 20000, now - DAY, now - 2 * DAY);
    // Finished with an overrun of 0 and no overrun description, then paid at the workshop, leaving
    // nothing to pay in the app.
    backend.inspection.workshopDone(done, 0, null);
    backend.inspection.payInWorkshop(done);
    Activity detail = detail(done);
    assertEquals(View.GONE, shown(detail, R.id.workshop_booking_detail_btnCancelBooking));
    assertEquals(View.GONE, shown(detail, R.id.workshop_booking_detail_btnPay));
    assertEquals(View.VISIBLE, shown(detail, R.id.view_workshop_booking_pay_in_workshop_payButtonAdviceContainer));
  }

  @Test
  public void theAwaitingPaymentNotificationPaysTheWorkAndOverrunOnceVersionAndCriterionAreChosen() throws Exception {
    // The work is finished with a 1500-cent overrun, so the amount due becomes 8000 + 1500 = 9500
    // cents.
    backend.inspection.workshopDone(booked, 1500, "Brake pads");
    // Two version choices and two criteria are set so that paying has to ask for each in turn.
    backend.inspection.askVehicleVersion(booked, "1.6 TDI", "2.0 TDI");
    backend.inspection.askCriteria(booked, "Original parts", "Compatible parts");
    // Posts the awaiting-payment notification as the app would, so firing its content intent
    // follows the route a user's tap takes.
    new AndroidLocalNotificationsDataSource(app)
        .sendLocalNotificationForWorkshopBookingAwaitingPayment(String.valueOf(booked), "Workshop", "Your car is ready");
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
    // Sending the pending intent only records the started activity on the application shadow;
    // Host.start then launches it.
    Activity pay = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    String total = new CurrencyCollaborator().getMoneyAmountFormattedWithSymbol(Money.createWithEuro(9500));
    assertTrue(Host.await(() -> Host.describe(pay).contains(total)));
    assertTrue(Host.describe(pay).contains("Brake pads"));
    assertTrue(Host.await(() -> Host.describe(pay).contains(app.getString(R.string.confirm_pay))));
    // The tap is scoped to the wallet view so it hits the confirm label there and not the same
    // text elsewhere on the screen.
    Tap.text(pay.findViewById(R.id.workshop_booking_pay_walletForPayView), app.getString(R.string.confirm_pay));

    // Confirming first asks for the vehicle version; choosing it opens the criterion dialog, and
    // only after both does the payment complete.
    assertTrue(Host.await(() -> Host.dialog().contains("2.0 TDI")));
    Tap.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2.0 TDI");
    assertTrue(Host.await(() -> Host.dialog().contains("Original parts")));
    Tap.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Original parts");

    assertTrue(Host.await(() -> Host.dialog().contains(app.getString(R.string.workshop_booking_paid))));
    assertEquals("PAID", backend.inspection.workshopBookingStatus(booked));
    // 10000 − 9500 = 500 cents remain, so the work and the overrun were charged together, once,
    // from this wallet.
    assertEquals(500, backend.payments.balanceCents(walletId));
    // Paying also removes the awaiting-payment notification, and acknowledging the paid dialog
    // closes the pay screen.
    assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    Host.clickDialogButton(app.getString(R.string.ok));
    assertTrue(pay.isFinishing());

    // Reloading the detail shows the chosen version and criterion were stored with the booking.
    Activity detail = detail(booked);
    assertTrue(Host.describe(detail).contains("2.0 TDI"));
    assertTrue(Host.describe(detail).contains("Original parts"));
  }

  @Test
  public void directionsToTheWorkshopGoToTheMapAppsWithNavigationFirstElseSayThereIsNone() throws Exception {
    Activity detail = detail(booked);
    // No app handles geo links yet, so the first tap only shows the no-map-app dialog.
    Host.click(detail, R.id.workshop_booking_detail_btnDirections);
    assertTrue(Host.dialog().contains(app.getString(R.string.any_map_app_installed)));
    Host.clickDialogButton(app.getString(R.string.ok));

    // A VIEW filter for the geo scheme with the default category makes the package manager report
    // a map app as installed.
    IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
    geo.addDataScheme("geo");
    geo.addCategory(Intent.CATEGORY_DEFAULT);
    // The fake activity is registered under the maps package constant that the command checks for.
    ComponentName maps = new ComponentName(DirectionsActionCommand.GOOGLE_MAPS_PACKAGE, "Maps");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, geo);
    Host.click(detail, R.id.workshop_booking_detail_btnDirections);
    Intent chooser = shadowOf(detail).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    // The chooser's main intent is the navigation URI built from the workshop's coordinates, 40.45
    // and -3.69, aimed at the maps package, so navigation is offered first.
    assertEquals("google.navigation:q=40.45,-3.69&mode=d", first.getDataString());
    assertEquals(DirectionsActionCommand.GOOGLE_MAPS_PACKAGE, first.getPackage());
  }

  @Test
  public void theWorkshopAndServiceCellsOfANewBookingShowTheirDataAndTheChosenWorkshop() throws Exception {
    Activity activity = Robolectric.setupActivity(Activity.class);
    CurrencyCollaborator currency = new CurrencyCollaborator();
    WorkshopCell workshop = new WorkshopCell(activity);
    // Given a 6000-cent price, opening hours, a distance of 2500 and the true flag, the cell is
    // expected to show "2.5 km" and draw its card stroke in the blue color.
    workshop.fillData(new WorkshopCellViewModel(new Workshop(1L, "Taller Sur", "Calle Sur 9"), R.drawable.ic_car_40dp,
        Money.createWithEuro(6000), "9:00 - 18:00", 2500f, true, currency, new ConvertDimensionToStringColaborator()));
    WorkshopProductCell service = new WorkshopProductCell(activity);
    // The empty short description is expected to leave its label hidden.
    service.fillData(new WorkshopProductViewModel(new WorkshopProduct(2L, "Brakes"), "", R.drawable.ic_car_40dp));

    String shown = text(workshop) + text(service);
    for (String expected : new String[] {"Taller Sur", "Calle Sur 9", "9:00 - 18:00", "2.5 km", "Brakes",
        currency.getMoneyAmountFormattedWithSymbol(Money.createWithEuro(6000))}) {
      assertTrue(expected + " in " + shown, shown.contains(expected));
    }
    assertEquals(View.GONE, service.findViewById(R.id.cell_workshop_product_lblShortDescription).getVisibility());
    assertEquals(ContextCompat.getColor(activity, R.color.blue),
        ((MaterialCardView) workshop.findViewById(R.id.cell_workshop_rootView)).getStrokeColor());
  }

  /**
   * Collects the text of every TextView under a view, depth first, each followed by a newline so
   * neighbouring labels can't run together into a false match; views that are neither TextView nor
   * ViewGroup add nothing.
   */
  private static String text(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText() + "\n";
    }
    StringBuilder out = new StringBuilder();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.append(text(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }
}
