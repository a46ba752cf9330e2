/*
 * Robolectric tests that seed a booked parking pass or a season ticket contract in the local
 * backend through ContractsWorld, then open its detail screen by tapping the out-of-hours local
 * notification for it. Each test drives the screen with Host helpers, such as clicking, reading
 * the text shown and following the next started activity. It then checks the backend's own record
 * of the contract, stay or wallet. Every test gets a new ContractsWorld, signed in by setUp before
 * any notification is posted, and tearDown stops that world's backend.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belbetec.backend.ContractsEndpoints;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.parkings.SelectParkingStayFinishDateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A booked parking pass and a season ticket contract, opened from their out-of-hours notifications. */
@RunWith(RobolectricTestRunner.class)
public class PassAndSeasonTicketDetailTest {

  /**
   * Replaced in every setUp, so no contract, stay or balance carries over from one test to the
   * next.
   */
  private ContractsWorld world;

  @Before
  public void setUp() throws Exception {
    world = new ContractsWorld();
    // Signs in before any notification is tapped, so each detail screen opens for the world's
    // account.
    world.signIn();
  }

  @After
  public void tearDown() {
    // Every setUp starts a new backend, so the one from this test has to be stopped here.
    world.backend.stop();
  }

  /**
   * The pass id goes to the notification as a string, and the activity that the tap starts is
   * returned for the test to drive.
   */
  private Activity openPass(long pass) throws Exception {
    return ContractsWorld.tapNotification(n -> n.sendLocalNotificationForBookedParkingPassOutOfHourStay(
        String.valueOf(pass), "Pass", "Out of hours"));
  }

  private Activity openSeasonTicket(long contract) throws Exception {
    return ContractsWorld.tapNotification(n -> n.sendLocalNotificationForActiveSeasonTicketContractOutOfHourStay(
        String.valueOf(contract), "Season ticket", "Out of hours"));
  }

  @Test
  public void anUnusedPassShowsItsEntriesAndIsCancelledWithARefund() throws Exception {
    // A pass with 10 and a price of 4000 cents, valid from a day ago to 30 days ahead; the 4000
    // cents are what the screen shows as "40 €".
    long pass = world.backend.contracts.addBookedParkingPass(world.account, world.parkingId, world.carId, world.walletId,
        10, 4000, ContractsWorld.now() - ContractsWorld.DAY, ContractsWorld.now() + 30 * ContractsWorld.DAY);
    Activity screen = openPass(pass);
    String shown = Host.describe(screen);

    // The whole screen text is the failure message, so a missing value shows what was there
    // instead.
    assertTrue(shown, shown.contains("Plaza Mayor") && shown.contains("10") && shown.contains("40 €"));

    Host.click(screen, R.id.booked_parking_pass_detail_btnCancel);

    // Cancelling closes the screen, so the test waits for it to finish before reading the backend.
    assertTrue(Host.await(screen::isFinishing));
    // A null record means the backend deleted the pass on cancel.
    assertNull(world.backend.contracts.contractJson(pass));
    // The wallet's balance after the refund; its starting balance comes from ContractsWorld.
    assertEquals(14000, world.backend.payments.balanceCents(world.walletId));
  }

  @Test
  public void aPassOnceUsedIsNoLongerCancellable() throws Exception {
    long pass = world.backend.contracts.addBookedParkingPass(world.account, world.parkingId, world.carId, world.walletId,
        10, 4000, ContractsWorld.now() - ContractsWorld.DAY, ContractsWorld.now() + 30 * ContractsWorld.DAY);
    // Recording an entry at the current time is what makes the pass used before its screen opens.
    world.backend.contracts.enter(ContractsEndpoints.PASSES, pass, ContractsWorld.now());
    Activity screen = openPass(pass);
    // Once the pass is used, the cancel button is hidden and the finish-stay container is shown in
    // its place.
    assertFalse(screen.findViewById(R.id.booked_parking_pass_detail_btnCancel).isShown());
    assertTrue(screen.findViewById(R.id.booked_parking_pass_detail_finishStayContainer).isShown());
  }

  /** With the vehicle inside, the stay is finished where the user says when it left. */
  @Test
  public void aSeasonTicketStayInProgressIsFinished() throws Exception {
    // An open-ended "Weekdays" season ticket at 9000 cents, started ten days ago.
    long contract = world.backend.contracts.addSeasonTicketContract(world.account, world.parkingId, world.carId,
        world.walletId, "Weekdays", 9000, ContractsWorld.now() - 10 * ContractsWorld.DAY, null);
    // An entry an hour ago with no exit leaves a stay in progress, which the current-stay
    // container needs before it is shown.
    world.backend.contracts.enter(ContractsEndpoints.SEASON_TICKETS, contract, ContractsWorld.now() - ContractsWorld.HOUR);
    Activity screen = openSeasonTicket(contract);
    assertTrue(Host.describe(screen).contains("Weekdays"));
    assertTrue(screen.findViewById(R.id.season_ticket_contract_detail_currentStayInfoContainer).isShown());

    Host.click(screen, R.id.season_ticket_contract_detail_btnFinishStay);
    // The finish button starts a new activity, which is followed so it can be driven in its turn.
    Activity finish = Host.followNextStarted(screen);
    assertTrue(finish instanceof SelectParkingStayFinishDateActivity);
    // Tapping the date field opens a date-and-time dialog, and its accept button takes the value
    // it offers.
    Host.click(finish, R.id.customview_combo_displayer_txtContent);
    ContractsWorld.tap(ShadowDialog.getLatestDialog().findViewById(R.id.customview_select_date_time_bottom_btnAccept));
    // Next sends the chosen finish date, and the screen closes once the backend has ended the
    // stay.
    Host.click(finish, R.id.btnNext);

    assertTrue(Host.await(finish::isFinishing));
    // With the stay finished, the backend no longer has a stay id for the contract.
    assertNull(world.backend.contracts.stayId(contract));
  }

  @Test
  public void aSeasonTicketGetsAnotherVehiclePickedWithATap() throws Exception {
    long contract = world.backend.contracts.addSeasonTicketContract(world.account, world.parkingId, world.carId,
        world.walletId, "Weekdays", 9000, ContractsWorld.now() - 10 * ContractsWorld.DAY, null);
    // No entry is recorded here, so the screen opens with no stay in progress.
    Activity screen = openSeasonTicket(contract);
    Host.click(screen, R.id.season_ticket_contract_detail_btnChangeVehicle);
    // Waits for the vehicle dialog to list the world's other plate before tapping it.
    assertTrue(Host.await(() -> Host.dialog().contains("5678DEF")));
    ContractsWorld.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "5678DEF");

    assertTrue(Host.await(() -> Host.describe(screen).contains("5678DEF")));
    // The contract's vehicle in the backend is now the van, checked through its "idd" field.
    assertEquals(world.vanId, world.backend.contracts.contractJson(contract).getAsJsonObject("vehicle").get("idd").getAsLong());
  }
}
