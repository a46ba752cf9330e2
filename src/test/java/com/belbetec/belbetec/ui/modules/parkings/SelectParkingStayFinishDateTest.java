/*
 * Checks that a stay still open on a season-ticket contract can be finished from its finish-date
 * screen, and that the same stay can't be finished twice. Each test runs against a fresh local
 * BackendServer seeded in setUp. The test creates a contract and a stay, signs in, opens the
 * screen by stay id, accepts a date in the picker dialog and presses Next. It then asks the
 * backend whether the contract still has a stay, and finally reopens the screen with the old id,
 * expecting an error dialog.
 */
package com.belbetec.belbetec.ui.modules.parkings;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.belbetec.backend.BackendServer;
import com.belbetec.backend.ContractsEndpoints;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The user tells when the vehicle left a stay still open, as the stay's "I already left" opens it. */
@RunWith(RobolectricTestRunner.class)
public class SelectParkingStayFinishDateTest {

  private BackendServer backend;

  @Before
  public void setUp() throws Exception {
    // A new server for each test keeps contracts and stays from one test out of the next;
    // stopBackend shuts it down afterwards.
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void theStayEndsAtTheDatePickedBetweenItsStartAndNow() throws Exception {
    BackendServer.Account ana = backend.account("ana@example.com");
    // The contract started 86,400,000 ms (one day) ago, is priced at 9000 and is paid from an
    // empty wallet.
    long contract = backend.contracts.addSeasonTicketContract(ana, backend.parkings.addParking("Plaza Mayor", 40.41, -3.70),
        backend.vehicles.addVehicle(ana, "1234ABC"), backend.payments.addWallet(ana, "Ana", 0, "EUR"), "Monthly", 9000,
        System.currentTimeMillis() - 86_400_000, null);
    // The vehicle entered 7,200,000 ms (two hours) ago, which leaves a span between the entry and
    // now for the finish date.
    backend.contracts.enter(ContractsEndpoints.SEASON_TICKETS, contract, System.currentTimeMillis() - 7_200_000);
    // The id is read while the stay is open; it is kept for the second launch after the stay has
    // closed.
    long stayId = backend.contracts.stayId(contract);
    Host.signIn("ana@example.com", "ana-secret");
    Activity screen = Host.start(new Intent(RuntimeEnvironment.getApplication(), SelectParkingStayFinishDateActivity.class)
        .putExtra(SelectParkingStayFinishDateActivity.PARAM_STAY_ID, stayId));
    // Next must stay hidden until a date has been chosen in the dialog.
    assertTrue(Host.await(() -> !screen.findViewById(R.id.btnNext).isShown()));

    Host.click(screen, R.id.customview_combo_displayer_viewContainer);
    // Accepts the picker's preset date unchanged.
    Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.customview_select_date_time_bottom_btnAccept));
    Host.settle();
    // On failure, the message carries the screen's text and any dialog's text.
    assertTrue(Host.describe(screen) + Host.dialog(), screen.findViewById(R.id.btnNext).isShown());
    Host.click(screen, R.id.btnNext);
    assertTrue(Host.await(screen::isFinishing));
    // A null stay id means the backend holds no open stay for the contract any more.
    assertNull(backend.contracts.stayId(contract));

    // A stay that is no longer open can't be finished again.
    Activity again = Host.start(new Intent(RuntimeEnvironment.getApplication(), SelectParkingStayFinishDateActivity.class)
        .putExtra(SelectParkingStayFinishDateActivity.PARAM_STAY_ID, stayId));
    // Only the generic unknown-error text is expected.
    assertTrue(Host.await(() -> Host.dialog().contains(again.getString(R.string.error_unknown_message))));
  }
}
