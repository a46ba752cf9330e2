/*
 * Robolectric tests of the booking detail screen, each against a fresh in-process backend built by
 * ContractsWorld. setUp signs in and adds one booking that starts three days from now and lasts a
 * day; open() starts the screen with that booking's id, as its notification would. Each test taps
 * through the screen and its sheets and dialogs, waits with Host.await for the asynchronous
 * backend calls to land, and then checks both the screen and the backend's state: contracts,
 * wallet balance and door openings. tearDown stops the backend after every test.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/**
 * The detail of a booking, as its notification opens it: cancel, extend and move it, open its car
 * park's service door and see the car park's details.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingDetailTest {

  /**
   * A new world per test, so backend state never carries over between tests.
   */
  private ContractsWorld world;
  /**
   * Start of the booking made in setUp: three days from now, so it is still in the future.
   */
  private long start;
  private long booking;

  @Before
  public void setUp() throws Exception {
    world = new ContractsWorld();
    world.signIn();
    start = ContractsWorld.now() + 3 * ContractsWorld.DAY;
    // One day long at 1500 cents. The wallet starts at 10000 cents, which the tests below use as
    // the base for their expected balances.
    booking = world.backend.contracts.addBooking(world.account, world.parkingId, world.carId, world.walletId,
        start, start + ContractsWorld.DAY, 1500);
  }

  @After
  public void tearDown() {
    // Stops the backend so no server outlives its test.
    world.backend.stop();
  }

  private Activity open() throws Exception {
    // Passes the booking id as a String extra, through ContractsWorld.open.
    return ContractsWorld.open(BookingDetailActivity.class, BookingDetailActivity.PARAM_BOOKING_ID, booking);
  }

  private static boolean shown(Activity screen, int id) {
    // isShown is true only when the view and every ancestor are visible. The id must exist in the
    // layout, or findViewById returns null and this throws.
    return screen.findViewById(id).isShown();
  }

  /** Picks this day on the date picker inside the view, as a user would. */
  static void pickDay(View root, long millis) {
    // Calendar uses the default time zone. Its MONTH is zero-based, as DatePicker.updateDate
    // expects, so the fields pass through unchanged.
    Calendar day = Calendar.getInstance();
    day.setTimeInMillis(millis);
    ((DatePicker) ContractsWorld.find(root, DatePicker.class))
        .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
  }

  @Test
  public void aCancelableBookingIsCancelledAndRefunded() throws Exception {
    Activity screen = open();
    assertTrue(Host.describe(screen).contains("Booking B" + booking));
    assertTrue(shown(screen, R.id.booking_detail_lblIsCancelable));
    assertFalse(shown(screen, R.id.booking_detail_lblIsNotCancelable));

    Host.click(screen, R.id.booking_detail_btnCancel);

    // Cancelling finishes the screen and removes the contract from the backend. The wallet gets
    // the 1500 back: 10000 + 1500 = 11500.
    assertTrue(Host.await(screen::isFinishing));
    assertNull(world.backend.contracts.contractJson(booking));
    assertEquals(11500, world.backend.payments.balanceCents(world.walletId));
  }

  @Test
  public void aBookingPastItsCancellationLimitOffersNoCancel() throws Exception {
    // As the assertions below show, these rules put the booking past its cancellation limit.
    world.backend.contracts.setBookingRules(booking, null, true, true, true, null);
    Activity screen = open();
    assertFalse(shown(screen, R.id.booking_detail_btnCancel));
    assertTrue(shown(screen, R.id.booking_detail_lblIsNotCancelable));
  }

  @Test
  public void anExtensionIsPaidAndShown() throws Exception {
    Activity screen = open();
    Host.click(screen, R.id.booking_detail_btnExtend);
    Dialog sheet = ShadowDialog.getLatestDialog();
    // The new end is start plus two days, one day past the original end of start plus one day.
    pickDay(sheet.getWindow().getDecorView(), start + 2 * ContractsWorld.DAY);
    Host.click(sheet.findViewById(R.id.customview_select_booking_extend_date_time_bottom_btnConfirm));

    assertTrue(Host.await(() -> !sheet.isShowing()));
    // The extra day is charged at the booking's 1500, so the wallet drops from 10000 to 8500.
    assertEquals(10000 - 1500, world.backend.payments.balanceCents(world.walletId));
    // The end label must show the new day in the format of ContractsWorld.day, "MMM d, yyyy" in
    // the US locale.
    assertTrue(Host.await(() -> ((android.widget.TextView) screen.findViewById(R.id.booking_detail_lblEndDate)).getText()
        .toString().equals(ContractsWorld.day(start + 2 * ContractsWorld.DAY))));
  }

  /** Moved to tomorrow, a minute longer, it costs one day more and is past its cancellation limit. */
  @Test
  public void movedDatesAreConfirmedWithTheirPriceAndRefillTheScreen() throws Exception {
    Activity screen = open();
    Host.click(screen, R.id.booking_detail_btnEditDates);
    // The original start is now plus three days, so the new start is now plus one day and the new
    // end, picked next, is now plus two days.
    pickDay(screen.findViewById(R.id.fragment_start_end_date_selector_dateTimePickerStartDate), start - 2 * ContractsWorld.DAY);
    Host.click(screen, R.id.fragment_start_end_date_selector_btnNext);
    pickDay(screen.findViewById(R.id.fragment_start_end_date_selector_dateTimePickerEndDate), start - ContractsWorld.DAY);
    Host.click(screen, R.id.fragment_start_end_date_selector_btnSetDates);

    assertTrue(Host.await(() -> Host.dialog().contains(ContractsWorld.day(start - 2 * ContractsWorld.DAY))));
    // 1500 cents, shown as "15.00" in the confirmation dialog.
    assertTrue(Host.dialog().contains("15.00"));
    Host.clickDialogButton(screen.getString(R.string.contracts_confirm_dates));

    assertTrue(Host.await(() -> shown(screen, R.id.booking_detail_lblIsNotCancelable)));
    assertFalse(shown(screen, R.id.booking_detail_lblIsCancelable));
    // The move charges 1500 cents, leaving 8500 in the wallet.
    assertEquals(10000 - 1500, world.backend.payments.balanceCents(world.walletId));
  }

  /** The vehicle picker opens with the booking's vehicle chosen; another one is picked and confirmed. */
  @Test
  public void anotherVehicleIsPickedForTheBooking() throws Exception {
    Activity screen = open();
    Host.click(screen, R.id.booking_detail_lblChangeVehicle);
    // The sheet lists the van's plate, the other vehicle of the account.
    assertTrue(Host.await(() -> Host.dialog().contains("5678DEF")));
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    ContractsWorld.tapText(sheet, "5678DEF");
    ContractsWorld.tap(sheet.findViewById(R.id.dialog_fragment_select_vehicle_btnSelectVehicle));

    assertTrue(Host.await(() -> ((android.widget.TextView) screen.findViewById(R.id.booking_detail_lblVehicle)).getText()
        .toString().equals("5678DEF")));
    // The backend's contract now names the van, read from its vehicle object's "idd" field.
    assertEquals(world.vanId, world.backend.contracts.contractJson(booking).getAsJsonObject("vehicle").get("idd").getAsLong());
  }

  /** A booking in force opens the service door picked; once it has ended the backend refuses it. */
  @Test
  public void theServiceDoorPickedOpensWhileTheBookingIsInForce() throws Exception {
    // This booking replaces the one from setUp. It runs from an hour ago to an hour from now, so
    // it is in force.
    long door = world.backend.parkings.addServiceDoor(world.parkingId, "Pedestrian door");
    booking = world.backend.contracts.addBooking(world.account, world.parkingId, world.carId, world.walletId,
        ContractsWorld.now() - ContractsWorld.HOUR, ContractsWorld.now() + ContractsWorld.HOUR, 1500);
    Activity screen = open();
    View window = screen.getWindow().getDecorView();

    Host.click(screen, R.id.booking_detail_btnSeeParkingAccess);
    ContractsWorld.tapText(window, "Pedestrian door");
    assertTrue(Host.await(() -> Host.dialog().contains(screen.getString(R.string.nearby_beacon_open_door_opened))));
    // The backend records each opening as "booking:door"; exactly one is expected.
    assertEquals(List.of(booking + ":" + door), world.backend.contracts.serviceDoorOpenings());
    Host.clickDialogButton(screen.getString(R.string.ok));

    // Moves the backend clock two hours on, past the booking's end at now plus one hour. The
    // second try must show some other dialog and record no new opening.
    world.backend.advanceClock(2 * ContractsWorld.HOUR);
    Host.click(screen, R.id.booking_detail_btnSeeParkingAccess);
    ContractsWorld.tapText(window, "Pedestrian door");
    assertTrue(Host.await(() -> !Host.dialog().isEmpty()));
    assertFalse(Host.dialog().contains(screen.getString(R.string.nearby_beacon_open_door_opened)));
    assertEquals(1, world.backend.contracts.serviceDoorOpenings().size());
  }

  @Test
  public void theCarParkDetailsShowTheBackendsRatesAndServices() throws Exception {
    // The backend codes COVERED and WASHING are expected to appear as "Covered" and "Car wash".
    world.backend.parkings.setServices(world.parkingId, "COVERED", "WASHING");
    world.backend.parkings.setAllowedVehicles(world.parkingId, "2.10 m high", "BODY_TYPE_CAR", "BODY_TYPE_VAN");
    world.backend.parkings.addBookingService(world.parkingId, "Valet", "We park it", 500);
    Activity screen = open();
    Host.click(screen, R.id.booking_detail_btnSeeParkingDetail);
    // Starts the activity that the screen launched, so its content can be read.
    Activity details = Host.followNextStarted(screen);

    assertTrue(Host.await(() -> Host.describe(details).contains("Plaza Mayor")));
    String shown = Host.describe(details);
    // 3 cents a minute: 1.80 an hour, 43.20 a full day.
    for (String text : new String[]{"0.03 €", "1.80 €", "43.20 €", "Covered", "Car wash", "2.10 m high", "Valet", "5.00 €",
        details.getString(R.string.open_status_open_24_hours)}) {
      // The 500-cent valet service is expected as "5.00 €".
      assertTrue(text + " in " + shown, shown.contains(text));
    }
  }
}
