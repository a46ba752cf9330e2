/*
 * Runs vehicle inspection booking end to end under Robolectric against an in-process backend that
 * holds one account with one vehicle, a funded wallet, a near and a far station, and two free
 * slots three days from now. stationsForTheVehicle signs in, sets the suggested places in the
 * remote configuration's value map, and reaches the station list through the vehicle detail's
 * presenter. From that list the tests walk through station, product, day and time, and payment
 * screens with Host and Tap. Other tests open a booking from its notification, or check the body
 * and use type cells on their own. The remote configuration map is static state, so tearDown
 * resets it after each test.
 */
package com.belbetec.belbetec.ui.modules.itv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.notifications.AndroidLocalNotificationsDataSource;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.host.Tap;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleBodyTypeCellViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.VehicleDetailPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleUseTypeCellViewModel;
import com.belbetec.belbetec.ui.modules.contracts.VehicleInspectionBookingDetailActivity;
import com.belbetec.belbetec.ui.modules.itv.customviews.VehicleBodyTypeCell;
import com.belbetec.belbetec.ui.modules.itv.customviews.VehicleUseTypeCell;
import com.belbetec.belbetec.ui.modules.vehicles.VehicleDetailActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Booking a vehicle inspection: station, product, day and time, payment, and the booking afterwards. */
@RunWith(RobolectricTestRunner.class)
public class VehicleInspectionBookingTest {

  /**
   * Free dates and booking times are built in this zone, so the times the app shows match the
   * slots that were added.
   */
  private static final ZoneId MADRID = ZoneId.of("Europe/Madrid");
  /**
   * Remote configuration key whose JSON value lists the places offered when there is no position.
   */
  private static final String SUGGESTED_PLACES = "itv_places_suggested";

  private final Context app = RuntimeEnvironment.getApplication();
  private BackendServer backend;
  private BackendServer.Account ana;
  private long vehicleId;
  private long walletId;
  private long stationId;
  /**
   * The booking day, set three days after today in Madrid, so its slots stay in the future.
   */
  private LocalDate day;

  @Before
  public void setUp() throws Exception {
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    vehicleId = backend.vehicles.addVehicle(ana, "1234ABC");
    // The wallet holds 10000 cents, which the payment test expects to drop by the product's price.
    walletId = backend.payments.addWallet(ana, "Personal", 10000, "EUR");
    stationId = backend.inspection.addStation("ITV Norte", "Calle Mayor 1, Madrid", 40.42, -3.70);
    // This station is far from every position the tests use, so it should never appear in a nearby
    // search.
    backend.inspection.addStation("ITV Lejos", "Far away", 41.60, 2.00);
    // Computed from today, so the day the tests tap in the calendar moves with the date the tests
    // run.
    day = LocalDate.now(MADRID).plusDays(3);
    // Only the first station gets free slots, at 10:00 and 11:00; stations added later in a test
    // have none.
    backend.inspection.addFreeDate(stationId, at(10));
    backend.inspection.addFreeDate(stationId, at(11));
  }

  @After
  public void tearDown() throws Exception {
    backend.stop();
    // Resets the suggested places in the shared configuration map, which would otherwise carry
    // into the next test.
    remoteConfig().put(SUGGESTED_PLACES, "{\"places\": []}");
  }

  private long at(int hour) {
    // Converts a time on the booking day in Madrid to epoch milliseconds, the form the backend
    // stores free dates in; at(11) is the 11:00 slot.
    return day.atTime(hour, 0).atZone(MADRID).toInstant().toEpochMilli();
  }

  private void userIsAt(double latitude, double longitude) {
    // The fix's time is set to now and GPS is marked enabled, so the app finds this as the last
    // known GPS location.
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(latitude);
    fix.setLongitude(longitude);
    fix.setTime(System.currentTimeMillis());
    LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
  }

  /**
   * The station list as the vehicle's detail opens it: the brand hides the button, so the presenter
   * runs the command that the button would.
   */
  private Activity stationsForTheVehicle() throws Exception {
    return stationsForTheVehicle("{\"places\": []}");
  }

  /** The same, with the places that the remote configuration suggests as it has them after the sign-in. */
  private Activity stationsForTheVehicle(String suggestedPlaces) throws Exception {
    // Signing in comes first, and the suggested places are written afterwards.
    Host.signIn("ana@example.com", "ana-secret");
    remoteConfig().put(SUGGESTED_PLACES, suggestedPlaces);
    Activity detail = Host.start(new Intent(app, VehicleDetailActivity.class)
        .putExtra(VehicleDetailActivity.PARAM_VEHICLE_ID, vehicleId));
    assertTrue(Host.await(() -> Host.describe(detail).contains("1234ABC")));
    assertEquals(View.GONE, detail.findViewById(R.id.btnRequestItvDateContainer).getVisibility());
    // The presenter is read through reflection, because the screen hides the button that would
    // call it.
    Field presenter = VehicleDetailActivity.class.getDeclaredField("presenter");
    presenter.setAccessible(true);
    ((VehicleDetailPresenter) presenter.get(detail)).requestItvDateClicked();
    Activity stations = Host.followNextStarted(detail);
    // The station list must be the screen that the presenter started.
    assertTrue(stations instanceof VehicleInspectionStationListActivity);
    return stations;
  }

  @Test
  public void aStationNearTheUserIsBookedForADayAndTimeAndPaidFromTheWallet() throws Exception {
    // The product costs 4500 cents, so paying it from the 10000-cent wallet leaves 5500.
    long productId = backend.inspection.addProduct(stationId, "Periodic inspection", 4500, 86400, false);
    // 0.01 degrees of latitude north of the near station is about 1.11 km, shown as "1.1 km".
    userIsAt(40.43, -3.70);
    Activity stations = stationsForTheVehicle();
    assertTrue(Host.await(() -> Host.describe(stations).contains("ITV Norte")));
    assertFalse("out of the radius", Host.describe(stations).contains("ITV Lejos"));
    assertTrue(Host.describe(stations).contains("1.1 km"));

    // The station is chosen by tapping its name before Next is pressed.
    Tap.text(stations.getWindow().getDecorView(), "ITV Norte");
    Host.click(stations, R.id.vehicle_inspection_station_list_btnNext);
    Activity products = Host.followNextStarted(stations);
    assertTrue(Host.await(() -> Host.describe(products).contains("Periodic inspection")));
    Host.click(products, R.id.btnConfirm);

    Activity booking = Host.followNextStarted(products);
    assertTrue(Host.await(() -> Host.describe(booking).contains("1234ABC")));
    // Picks the booking day in the calendar by its day of the month.
    Tap.text(booking.findViewById(R.id.new_vehicle_inspection_booking_availableDaysInCalendarView),
        String.valueOf(day.getDayOfMonth()));
    // Runs what the main looper has queued for the next 100 ms, so the tapped day's times are on
    // screen before one is picked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    Tap.text(booking.findViewById(R.id.new_vehicle_inspection_booking_availableTimesView), "11:00");
    // The pay button appears only after a day and a time are chosen.
    assertTrue(Host.await(() -> Host.describe(booking).contains(app.getString(R.string.confirm_pay))));
    Tap.text(booking.findViewById(R.id.new_vehicle_inspection_booking_walletForPayView), app.getString(R.string.confirm_pay));

    // Waits until the booking screen has moved on, which means the payment went through, before
    // the backend's state is checked.
    assertTrue(Host.await(() -> shadowOf(booking).peekNextStartedActivity() != null));
    assertEquals(5500, backend.payments.balanceCents(walletId));
    assertEquals(1, backend.inspection.vehicleInspectionBookingIds(ana).size());
    // The booked 11:00 slot must be gone from the station's free dates.
    assertFalse("the time is taken", backend.inspection.freeDates(stationId).contains(at(11)));
    Activity complete = Host.followNextStarted(booking);
    String shown = Host.describe(complete);
    // The completion screen names the booking by "ITV-" followed by its backend id.
    assertTrue(shown, shown.contains("ITV-" + backend.inspection.vehicleInspectionBookingIds(ana).get(0)));
    assertTrue(shown, shown.contains("ITV Norte"));
    assertTrue(shown, shown.contains("1234ABC"));

    Host.click(complete, 2131298331);
    assertTrue(complete.isFinishing());
  }

  @Test
  public void withoutAPositionTheStationsAreSearchedAroundASuggestedPlace() throws Exception {
    // No position is set here, so the station list depends on the single suggested place in this
    // JSON.
    Activity stations = stationsForTheVehicle(
        "{\"places\": [{\"title\": \"Madrid centre\", \"latitude\": 40.4168, \"longitude\": -3.7038}]}");
    // Without a position the list first offers the suggested place by its title.
    assertTrue(Host.await(() -> Host.describe(stations).contains("Madrid centre")));

    Tap.text(stations.getWindow().getDecorView(), "Madrid centre");
    // The near station is about 0.4 km from the place's coordinates, so it is found around that
    // place.
    assertTrue(Host.await(() -> Host.describe(stations).contains("ITV Norte")));
    assertTrue(Host.describe(stations).contains("Madrid centre"));
    // Once a place is chosen, its selector is hidden and the chosen place stays named on the list.
    assertEquals(View.GONE, stations.findViewById(R.id.vehicle_inspection_station_list_placeSelector).getVisibility());
  }

  @Test
  public void closingThePlaceSelectorWithNoPlaceEverChosenTellsThereAreNoStationsAndNearMeThatThereIsNoPosition()
      throws Exception {
    // No position and an empty place list, so the place selector opens with nothing to pick.
    Activity stations = stationsForTheVehicle();
    assertTrue(Host.await(() -> stations.findViewById(R.id.btnClose) != null));
    Host.click(stations, R.id.btnClose);
    // Closing the selector without choosing leaves no stations, and the screen prompts to search
    // for a location.
    assertEquals(View.VISIBLE, stations.findViewById(R.id.vehicle_inspection_station_list_lblNoStations).getVisibility());
    assertTrue(Host.describe(stations).contains(app.getString(R.string.search_itv_location)));

    // The prompt reopens the place selector.
    Host.click(stations, R.id.vehicle_inspection_station_list_lblSearchLocation);
    assertTrue(Host.await(() -> stations.findViewById(R.id.fragment_select_place_btnNearToMe) != null));
    Host.click(stations, R.id.fragment_select_place_btnNearToMe);
    // With no known position, "near me" shows the no-location message instead of searching.
    assertEquals(View.VISIBLE, stations.findViewById(R.id.vehicle_inspection_station_list_lblNoLocation).getVisibility());
  }

  @Test
  public void aStationWithoutFreeDatesSaysSoAndOffersNoDay() throws Exception {
    // This station gets a product but no free dates, unlike the near station from setUp.
    long other = backend.inspection.addStation("ITV Sur", "Calle Sur 2, Madrid", 40.40, -3.70);
    backend.inspection.addProduct(other, "Periodic inspection", 4500, 86400, true);
    // The user stands exactly at the new station, which is listed and chosen by name.
    userIsAt(40.40, -3.70);
    Activity stations = stationsForTheVehicle();
    assertTrue(Host.await(() -> Host.describe(stations).contains("ITV Sur")));
    Tap.text(stations.getWindow().getDecorView(), "ITV Sur");
    Host.click(stations, R.id.vehicle_inspection_station_list_btnNext);
    Activity products = Host.followNextStarted(stations);
    assertTrue(Host.await(() -> Host.describe(products).contains("Periodic inspection")));
    Host.click(products, R.id.btnConfirm);
    Activity booking = Host.followNextStarted(products);
    assertTrue(Host.await(() -> Host.describe(booking).contains(app.getString(R.string.inspection_no_available_dates))));
    // With no free dates, the calendar is hidden and no day can be picked.
    assertEquals(View.GONE, booking.findViewById(R.id.new_vehicle_inspection_booking_availableDaysInCalendarView).getVisibility());
  }

  @Test
  public void theAboutToStartNotificationOpensTheBookingWithItsFreeCancellation() throws Exception {
    long productId = backend.inspection.addProduct(stationId, "Periodic inspection", 4500, 86400, false);
    // The booking is made directly in the backend at the 10:00 slot, skipping the booking screens.
    long bookingId = backend.inspection.addVehicleInspectionBooking(ana, vehicleId, productId, at(10));
    Host.signIn("ana@example.com", "ana-secret");
    // Sends the same local notification the app posts before a booking starts, keyed by the
    // booking id as a string.
    new AndroidLocalNotificationsDataSource(app)
        .sendLocalNotificationForVehicleInspectionBookingAboutToStart(String.valueOf(bookingId), "ITV", "Tomorrow");
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification = shadowOf(manager).getAllNotifications().get(0);
    // Sending the notification's pending intent makes the application start an activity, which is
    // then taken from the application's shadow and launched.
    notification.contentIntent.send();
    Activity detail = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    assertTrue(detail instanceof VehicleInspectionBookingDetailActivity);
    assertTrue(Host.await(() -> Host.describe(detail).contains("ITV Norte")));
    String shown = Host.describe(detail);
    assertTrue(shown, shown.contains("Periodic inspection"));
    assertTrue(shown, shown.contains("1234ABC"));
    // The free cancellation limit must both exist in this layout and be visible for this booking.
    assertNotNull(shown, detail.findViewById(R.id.vehicle_inspection_booking_detail_lblCancelableLimitDate));
    assertEquals(View.VISIBLE, detail.findViewById(R.id.vehicle_inspection_booking_detail_lblCancelableLimitDate).getVisibility());
  }

  @Test
  public void theBodyAndUseTypeCellsMarkTheChosenOneAndExplainTrucks() throws Exception {
    // A plain activity gives the cells a context without going through any app screen.
    Activity activity = org.robolectric.Robolectric.setupActivity(Activity.class);
    VehicleBodyTypeCell truck = new VehicleBodyTypeCell(activity);
    // The truck cell is filled as selected and the car cell as not selected, so each visibility
    // rule is checked once.
    truck.fillData(new VehicleBodyTypeCellViewModel(Vehicle.BodyType.BODY_TYPE_TRUCK), true);
    VehicleBodyTypeCell car = new VehicleBodyTypeCell(activity);
    car.fillData(new VehicleBodyTypeCellViewModel(Vehicle.BodyType.BODY_TYPE_CAR), false);
    VehicleUseTypeCell privateUse = new VehicleUseTypeCell(activity);
    privateUse.fillData(new VehicleUseTypeCellViewModel(Vehicle.UseType.USE_TYPE_PRIVATE), true);

    assertEquals(app.getString(R.string.vehicle_body_type_truck),
        ((TextView) truck.findViewById(R.id.cell_vehicle_body_type_lblBodyTypeDescription)).getText().toString());
    // Only the truck type shows the extra explanation line.
    assertEquals(View.VISIBLE, truck.findViewById(R.id.cell_vehicle_body_type_lblBodyTypeExtraInfo).getVisibility());
    assertEquals(View.VISIBLE, truck.findViewById(R.id.cell_vehicle_body_type_imgBackgroundSelected).getVisibility());
    assertEquals(View.GONE, car.findViewById(R.id.cell_vehicle_body_type_lblBodyTypeExtraInfo).getVisibility());
    assertEquals(View.GONE, car.findViewById(R.id.cell_vehicle_body_type_imgBackgroundSelected).getVisibility());
    assertEquals(View.VISIBLE, privateUse.findViewById(R.id.cell_vehicle_use_type_imgBackgroundSelected).getVisibility());
    // A selected use type cell marks both its background and its own selected state.
    assertTrue(privateUse.isSelected());
  }

  @SuppressWarnings("unchecked")
  private static Map<String, String> remoteConfig() throws Exception {
    // Reads the map kept in the "values" field of the singleton instance, so tests can write
    // configuration values directly; writes persist across tests until removed.
    Field values = FirebaseRemoteConfig.class.getDeclaredField("values");
    values.setAccessible(true);
    return (Map<String, String>) values.get(FirebaseRemoteConfig.getInstance());
  }
}
