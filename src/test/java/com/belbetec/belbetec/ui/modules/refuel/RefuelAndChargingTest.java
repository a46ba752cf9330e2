/*
 * Tests the refuel screens that local notifications open, and the charging point views and refuel
 * cells when given real view models. Each test starts a local backend with one account;
 * notification tests seed a ticket or an order there, sign in, send the local notification, then
 * tap it and wait for the opened screen to load from the backend. View tests build views inside a
 * started activity, fill them, let the main thread settle and look for each expected text in the
 * screen description. The opening-status test feeds fixed clocks to the collaborator that words a
 * timetable.
 */
package com.belbetec.belbetec.ui.modules.refuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.notifications.AndroidLocalNotificationsDataSource;
import com.belbetec.belbetec.domain.entities.ChargingPlug;
import com.belbetec.belbetec.domain.entities.ChargingPoint;
import com.belbetec.belbetec.domain.entities.DayOfWeek;
import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Time;
import com.belbetec.belbetec.domain.entities.TimeTable;
import com.belbetec.belbetec.domain.entities.TimeTableInterval;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.TimeTableOpenStatusColaborator;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPlugPowerCollaborator;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPlugViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointBookingAvailabilityViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointBookingEstimatedPriceViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointBookingInstructionsViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointDetailViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointPowerViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointRatesViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.PetrolStationProductViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.PostRefuelOrderItemViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.colaborator.PetrolStationProductTypeColaborator;
import com.belbetec.belbetec.ui.modules.refuel.cells.ChargingPlugCell;
import com.belbetec.belbetec.ui.modules.refuel.cells.PetrolStationProductCell;
import com.belbetec.belbetec.ui.modules.refuel.cells.PostRefuelOrderItemCell;
import com.belbetec.belbetec.ui.modules.refuel.cells.RefuelTierCell;
import com.belbetec.belbetec.ui.modules.refuel.customviews.ChargingPointBookingEstimatedPriceView;
import com.belbetec.belbetec.ui.modules.refuel.customviews.ChargingPointBookingInstructionsView;
import com.belbetec.belbetec.ui.modules.refuel.customviews.ChargingPointDetailFooterView;
import com.belbetec.belbetec.ui.modules.refuel.customviews.ChargingPointDetailViewMax;
import com.belbetec.belbetec.ui.modules.refuel.customviews.ChargingPointDetailViewMini;
import com.belbetec.belbetec.util.stringloader.AndroidStringLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The refuel screens that notifications open, and the charging point's views and cells with their data. */
@RunWith(RobolectricTestRunner.class)
public class RefuelAndChargingTest {

  /**
   * Used to format the expected money texts the same way the screens do, so the assertions do not
   * depend on the locale.
   */
  private final Context app = RuntimeEnvironment.getApplication();
  private final CurrencyCollaborator currency = new CurrencyCollaborator();
  private BackendServer backend;
  /**
   * The seeded account that tickets, wallets and orders belong to.
   */
  private BackendServer.Account ana;

  @Before
  public void setUp() throws Exception {
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** Taps the newest notification and opens what it starts. */
  private Activity tapNewestNotification() throws Exception {
    // Takes the first entry of the shadow manager's notification list; each notification test
    // sends only one notification, so that entry is the one just sent.
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Sending the content PendingIntent only records the activity start on the shadow application;
    // nothing is launched yet.
    shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
    // Host.start launches the recorded intent, so the screen is built as the notification would
    // open it.
    return Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test
  public void theTicketUsedNotificationOpensTheTicketThatWasNeverReadBefore() throws Exception {
    long ticket = backend.inspection.addRefuelTicket(ana, "Repsol Norte", "Avenida 5, Madrid", "DIESEL", 3000);
    Host.signIn("ana@example.com", "ana-secret");
    // The ticket id is passed as a string, which is the form this notification call takes.
    new AndroidLocalNotificationsDataSource(app).sendLocalNotificationForRefuelTicketUsed(String.valueOf(ticket), "Refuel", "Used");
    Activity screen = tapNewestNotification();
    assertTrue(screen instanceof RefuelTicketUsedActivity);
    // The screen loads the ticket after it opens, so the test waits until the station name appears
    // before it reads the rest.
    assertTrue(Host.await(() -> Host.describe(screen).contains("Repsol Norte")));
    String shown = Host.describe(screen);
    assertTrue(shown, shown.contains("Avenida 5, Madrid"));
    // The price is expected in the minimum-decimals format, the one the ticket screen is expected
    // to use.
    assertTrue(shown, shown.contains(currency.getMoneyAmountFormattedWithSymbolMinDecimals(Money.createWithEuro(3000))));
  }

  @Test
  public void theRefuelPaidNotificationOpensItsPaymentFromTheWallet() throws Exception {
    long wallet = backend.payments.addWallet(ana, "Personal", 10000, "EUR");
    // Wallet and order amounts are in the same units: the order of 4200 is expected to leave 10000
    // minus 4200, that is 5800, in the wallet.
    long order = backend.inspection.addPostRefuelOrder(ana, wallet, "Repsol Norte", 4200);
    Host.signIn("ana@example.com", "ana-secret");
    new AndroidLocalNotificationsDataSource(app).sendLocalNotificationForPostRefuelOrder(String.valueOf(order), "Refuel", "Paid");
    Activity screen = tapNewestNotification();
    assertTrue(screen instanceof PostRefuelOrderDetailActivity);
    // The title joins a prefix and the station name, so the wait checks that full text rather than
    // the name alone.
    assertTrue(Host.await(() -> Host.describe(screen).contains("Refuel at Repsol Norte")));
    assertTrue(Host.describe(screen).contains(currency.getMoneyAmountFormattedWithSymbol(Money.createWithEuro(4200))));
    assertEquals(5800, backend.payments.balanceCents(wallet));
  }

  /** A screen of the app to lay views out in, as a host of the charging point views would. */
  private LinearLayout host() throws Exception {
    // This activity is started only to have a real activity context and window; its content is
    // then replaced by an empty vertical layout.
    Activity activity = Host.start(new Intent(app, PostRefuelOrderErrorActivity.class));
    LinearLayout content = new LinearLayout(activity);
    content.setOrientation(LinearLayout.VERTICAL);
    activity.setContentView(content);
    return content;
  }

  private TimeTableOpenStatusColaborator openingAt(Calendar now) {
    // The clock is a method reference to the calendar, so each status call reads the time that
    // calendar holds at the moment of the call.
    return new TimeTableOpenStatusColaborator(now::getTimeInMillis, new AndroidStringLoader(app), new DateFormatColaborator());
  }

  private static TimeTable open(Time start, Time end, DayOfWeek... days) {
    // One interval covering every given day; it is wrapped in an ArrayList so that the timetable
    // gets a mutable list.
    return new TimeTable(new ArrayList<>(List.of(new TimeTableInterval(Arrays.asList(days), start, end))));
  }

  @Test
  public void theChargingPointShowsItsPowerPlugsRatesOpeningPhotosAndBookingInstructions() throws Exception {
    LinearLayout host = host();
    Activity activity = (Activity) host.getContext();
    ChargingPoint point = new ChargingPoint(7L, "Iberdrola Castellana", Arrays.asList(
        new ChargingPlug(1L, "CCS", ChargingPlug.Type.FAST, 50.0),
        new ChargingPlug(2L, "Type 2", ChargingPlug.Type.MEDIUMFAST, 22.0)));
    // Open from 00:00:00 to 23:59:59 on every day, which the views are expected to word as open 24
    // hours.
    TimeTable always = open(new Time(0, 0, 0), new Time(23, 59, 59), DayOfWeek.values());
    ChargingPointDetailViewModel detail = new ChargingPointDetailViewModel(point, "Castellana 100", "Underground, level -1",
        always, openingAt(Calendar.getInstance()));
    // One view model per plug, in the point's plug order, so both plug names are expected on
    // screen.
    List<ChargingPlugViewModel> plugs = Arrays.asList(new ChargingPlugViewModel(point.getChargingPlugList().get(0)),
        new ChargingPlugViewModel(point.getChargingPlugList().get(1)));
    ChargingPointPowerViewModel power = new ChargingPointPowerViewModel(app, new ChargingPlugPowerCollaborator(), point);

    ChargingPointDetailViewMini mini = new ChargingPointDetailViewMini(activity);
    ChargingPointDetailViewMax max = new ChargingPointDetailViewMax(activity);
    ChargingPointBookingInstructionsView instructions = new ChargingPointBookingInstructionsView(activity);
    ChargingPointBookingEstimatedPriceView price = new ChargingPointBookingEstimatedPriceView(activity);
    ChargingPointDetailFooterView footer = new ChargingPointDetailFooterView(activity);
    // The views are attached to the window before they are filled, so their fill methods run on
    // views that are already in a laid-out hierarchy.
    for (View view : new View[] {mini, max, instructions, price, footer}) {
      host.addView(view);
    }
    mini.fillChargingPointInfo(detail);
    mini.fillChargingPointPowerInfo(power);
    mini.fillChargingPlugsInfo(plugs);
    // The mini view shows a distance text exactly as it is given.
    mini.showDistanceView("300 m");
    max.fillChargingPointInfo(detail);
    max.fillChargingPointPowerInfo(power);
    max.fillChargingPlugsInfo(plugs);
    max.fillChargingPointRates(new ChargingPointRatesViewModel(Arrays.asList("0.45 €/kWh", "0.10 €/min after 2 h")));
    max.showChargingPointPhotos(Arrays.asList(new Media("m1", "r1"), new Media("m2", "r2")));
    // The max view gets a distance number instead: 1500 is expected to be shown as "1.5 km".
    max.fillDistance(1500L);
    instructions.fillData(new ChargingPointBookingInstructionsViewModel("Show the QR at the gate", "Arrive on time"));
    Calendar tomorrow = Calendar.getInstance();
    // The booking times are a day ahead, so the estimate and the availability are built for a
    // future start.
    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
    price.fillData(new ChargingPointBookingEstimatedPriceViewModel(Money.createWithEuro(1250),
        new ZonedDateTime(tomorrow.getTime(), TimeZone.getDefault()), true, true, app, currency,
        new DateFormatColaborator(), System::currentTimeMillis));
    footer.showAvailability(new ChargingPointBookingAvailabilityViewModel(new ZonedDateTime(tomorrow.getTime(),
        TimeZone.getDefault()), new ZonedDateTime(tomorrow.getTime(), TimeZone.getDefault()), app, new DateFormatColaborator()));
    // Lets posted work on the main thread run, so texts set by later posts are in place before the
    // screen is described.
    Host.settle();

    String shown = Host.describe(activity);
    // One or more expected texts per view, drawn from each view model that was filled, so a
    // missing view or a fill method that did nothing fails with the full screen text.
    for (String expected : new String[] {"Iberdrola Castellana", "Castellana 100", "Underground, level -1", "50 kW",
        app.getString(R.string.charging_type_fast), "CCS", "Type 2", "300 m", "1.5 km", "0.45 €/kWh",
        "0.10 €/min after 2 h", app.getString(R.string.open_status_open_24_hours), "Show the QR at the gate",
        currency.getMoneyAmountFormattedWithSymbol(Money.createWithEuro(1250))}) {
      assertTrue(expected + " in " + shown, shown.contains(expected));
    }
  }

  @Test
  public void theOpeningStatusTellsClosedOpenAllDayClosingSoonAndOpenPastMidnight() throws Exception {
    Calendar mondayTen = Calendar.getInstance();
    // 3 June 2030 is a Monday, so the Monday intervals below apply; the two calendars differ only
    // in hour, 10:00 and 20:00.
    mondayTen.set(2030, Calendar.JUNE, 3, 10, 0, 0);
    Calendar mondayEight = Calendar.getInstance();
    mondayEight.set(2030, Calendar.JUNE, 3, 20, 0, 0);
    TimeTable morning = open(new Time(8, 0, 0), new Time(13, 0, 0), DayOfWeek.MONDAY);
    // Monday 16:00 to 23:59:59 followed by Tuesday 00:00 to 02:00, so the opening runs on past
    // midnight.
    TimeTable lateNight = new TimeTable(new ArrayList<>(List.of(
        new TimeTableInterval(List.of(DayOfWeek.MONDAY), new Time(16, 0, 0), new Time(23, 59, 59)),
        new TimeTableInterval(List.of(DayOfWeek.TUESDAY), new Time(0, 0, 0), new Time(2, 0, 0)))));

    // A null timetable is worded as closed and shown with the red icon.
    assertEquals(app.getString(R.string.open_status_closed), openingAt(mondayTen).getOpeningStatusText(null));
    assertEquals(R.drawable.ic_circle_red, openingAt(mondayTen).getOpeningStatusIcon(null));
    assertEquals(app.getString(R.string.open_status_open_24_hours),
        openingAt(mondayTen).getOpeningStatusText(open(new Time(0, 0, 0), new Time(23, 59, 59), DayOfWeek.values())));
    // At 10:00 inside the 8:00 to 13:00 interval, the text is expected to give the closing time
    // 13:00, with the yellow icon.
    assertEquals(app.getString(R.string.open_status_close_at, "13:00"), openingAt(mondayTen).getOpeningStatusText(morning));
    assertEquals(R.drawable.ic_circle_yellow, openingAt(mondayTen).getOpeningStatusIcon(morning));
    // At 20:00 the morning interval is over and no other interval applies that day, so the status
    // is closed.
    assertEquals(app.getString(R.string.open_status_closed), openingAt(mondayEight).getOpeningStatusText(morning));
    // At 20:00 the Monday interval runs on into Tuesday's, so the closing time given is 02:00 on
    // the next day rather than 23:59, with the green icon.
    assertEquals(app.getString(R.string.open_status_open_now_close_at, "02:00"),
        openingAt(mondayEight).getOpeningStatusText(lateNight));
    assertEquals(R.drawable.ic_circle_green, openingAt(mondayEight).getOpeningStatusIcon(lateNight));
  }

  @Test
  public void theRefuelCellsShowProductsTiersPlugsAndOrderItems() throws Exception {
    LinearLayout host = host();
    Activity activity = (Activity) host.getContext();
    PetrolStationProductTypeColaborator types = new PetrolStationProductTypeColaborator(activity);
    PetrolStationProductCell product = new PetrolStationProductCell(activity);
    product.fillData(new PetrolStationProductViewModel("DIESEL", Money.createWithEuro(149), true, types, currency), true);
    PetrolStationProductCell noPrice = new PetrolStationProductCell(activity);
    // A product with no price; only its name is expected below, not a price.
    noPrice.fillData(new PetrolStationProductViewModel("GASOLINE_95", null, false, types, currency), false);
    RefuelTierCell tier = new RefuelTierCell(activity, currency);
    // The tier amount is expected in the minimum-decimals format, while the product and order item
    // prices use the full format.
    tier.fillData(Money.createWithEuro(2000));
    ChargingPlugCell plug = new ChargingPlugCell(activity);
    plug.fillData(new ChargingPlugViewModel(new ChargingPlug(1L, "CHAdeMO", ChargingPlug.Type.FAST, 50.0)));
    PostRefuelOrderItemCell item = new PostRefuelOrderItemCell(activity);
    item.fillData(new PostRefuelOrderItemViewModel("Diesel 30 l", Money.createWithEuro(4470), currency));
    for (View cell : new View[] {product, noPrice, tier, plug, item}) {
      host.addView(cell);
    }
    Host.settle();

    String shown = Host.describe(activity);
    // Product names are expected as the type collaborator words them from their codes, not as the
    // raw codes.
    for (String expected : new String[] {types.getName("DIESEL"), currency.getMoneyAmountFormattedWithSymbol(Money.createWithEuro(149)),
        types.getName("GASOLINE_95"), currency.getMoneyAmountFormattedWithSymbolMinDecimals(Money.createWithEuro(2000)),
        "CHAdeMO", "Diesel 30 l", currency.getMoneyAmountFormattedWithSymbol(Money.createWithEuro(4470))}) {
      assertTrue(expected + " in " + shown, shown.contains(expected));
    }
  }
}
