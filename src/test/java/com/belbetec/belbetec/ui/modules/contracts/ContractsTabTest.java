/*
 * Robolectric tests of the contracts tab on the main screen, each against a fresh in-process
 * backend built by ContractsWorld. Each test seeds the backend with contracts, then calls
 * contractsShown(), which signs in, switches to the tab and waits until the list has rows. The
 * tests check the order of the list, the screen a row opens, and the door openings started from a
 * cell, reading the result back from the backend: removed contracts, wallet balance, stays and
 * remaining passes.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The contracts tab of the main screen: its list and the doors opened from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ContractsTabTest {

  /**
   * A new world per test, so backend state never carries over between tests.
   */
  private ContractsWorld world;
  /**
   * The main screen from the last sign-in, set by contractsShown and used by the tests afterwards.
   */
  private Activity tabs;

  @Before
  public void setUp() throws Exception {
    world = new ContractsWorld();
  }

  @After
  public void tearDown() {
    world.backend.stop();
  }

  private String contractsShown() throws Exception {
    tabs = world.signIn();
    Host.click(tabs, R.id.txtTabContracts);
    // The list may not exist until the tab's views are inflated, hence the null check before
    // counting its children.
    assertTrue(Host.await(() -> tabs.findViewById(R.id.contracts_recyclerView) != null
        && ((android.view.ViewGroup) tabs.findViewById(R.id.contracts_recyclerView)).getChildCount() > 0));
    return Host.describe(tabs);
  }

  @Test
  public void contractsInForceComeFirstAndEachOpensItsScreen() throws Exception {
    long now = ContractsWorld.now();
    long airport = world.backend.parkings.addParking("Airport T4", 40.49, -3.59);
    long station = world.backend.parkings.addParking("Atocha", 40.40, -3.69);
    long booking = world.backend.contracts.addBooking(world.account, airport, world.carId, world.walletId,
        now + 2 * ContractsWorld.DAY, now + 3 * ContractsWorld.DAY, 3000);
    world.backend.contracts.addSeasonTicketContract(world.account, station, world.vanId, world.walletId, "Nights",
        5000, now - ContractsWorld.DAY, null);
    world.serTicket(now - ContractsWorld.HOUR, now + ContractsWorld.HOUR);

    String shown = contractsShown();
    // Expected order: the active label, then the season ticket at Atocha (started yesterday, no
    // end) and the Zona Azul ticket in force, then the inactive label, then the booking at Airport
    // T4 that starts in two days.
    int active = shown.indexOf(tabs.getString(R.string.label_active));
    int inactive = shown.indexOf(tabs.getString(R.string.label_inactive));
    assertTrue(shown, active >= 0 && active < shown.indexOf("Atocha") && shown.indexOf("Zona Azul") < inactive
        && inactive < shown.indexOf("Airport T4"));

    ContractsWorld.tapText(tabs.findViewById(R.id.contracts_recyclerView), "Airport T4");
    Intent opened = shadowOf(tabs).getNextStartedActivity();
    assertEquals(BookingDetailActivity.class.getName(), opened.getComponent().getClassName());
    // The booking id travels as a String extra.
    assertEquals(String.valueOf(booking), opened.getStringExtra(BookingDetailActivity.PARAM_BOOKING_ID));
  }

  /** The vehicle is inside, so the exit opens: the rotation ends, is paid and leaves the list. */
  @Test
  public void theRotationsExitOpensFromItsCell() throws Exception {
    // As the following steps show, this setting lets the app open the car park's exit for the
    // rotation.
    world.backend.contracts.setAppOpening(world.parkingId, true, false);
    long rotation = world.backend.contracts.addRotation(world.account, world.parkingId, world.carId, world.walletId);
    contractsShown();

    Host.click(tabs, R.id.cell_rotation_btnOpen);

    assertTrue(Host.await(() -> Host.dialog().contains(tabs.getString(R.string.nearby_beacon_open_door_opened))));
    assertNull(world.backend.contracts.contractJson(rotation));
    // The rotation is charged 3 cents on exit: 10000 - 3 = 9997.
    assertEquals(10000 - 3, world.backend.payments.balanceCents(world.walletId));
    assertTrue(Host.await(() -> tabs.findViewById(R.id.contracts_lblEmpty).isShown()));
  }

  /** Two entrances: the user picks one on the doors list, and the pass spends an entry on it. */
  @Test
  public void withTwoEntrancesTheUserPicksTheDoor() throws Exception {
    world.backend.contracts.setAppOpening(world.parkingId, true, false);
    // A second entrance besides the car park's own, so the app asks which door to open.
    world.backend.parkings.addDoor(world.parkingId, "North gate", "ENTRANCE");
    long pass = world.backend.contracts.addBookedParkingPass(world.account, world.parkingId, world.carId, world.walletId,
        5, 2000, ContractsWorld.now() - ContractsWorld.DAY, ContractsWorld.now() + ContractsWorld.DAY);
    contractsShown();

    Host.click(tabs, R.id.cell_booked_parking_pass_btnOpen);
    assertTrue(Host.await(() -> Host.describe(tabs).contains("North gate")));
    ContractsWorld.tapText(tabs.findViewById(R.id.contracts_doorsContainer), "North gate");

    assertTrue(Host.await(() -> world.backend.contracts.stayId(pass) != null));
    // The pass had 5 entries; opening a door spends one, leaving 4.
    assertEquals(4, world.backend.contracts.contractJson(pass).get("numAvailablePasses").getAsInt());
    // Once a door is picked, the door list is no longer on screen.
    assertNull(tabs.findViewById(R.id.fragment_desambiguate_door_recyclerView));
  }
}
