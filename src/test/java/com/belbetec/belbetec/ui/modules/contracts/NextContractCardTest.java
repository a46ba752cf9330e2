/*
 * Robolectric tests of the next-contract card on the home tab, each against a fresh in-process
 * backend built by ContractsWorld. The tests seed contracts, sign in and wait until the card is
 * shown, then check which contract it names and what a tap starts. The second test also adds
 * contracts after sign-in and switches tabs to make the home tab show them.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card of the next contract on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class NextContractCardTest {

  /**
   * A new world per test, so backend state never carries over between tests.
   */
  private ContractsWorld world;

  @Before
  public void setUp() throws Exception {
    world = new ContractsWorld();
  }

  @After
  public void tearDown() {
    // Stops the backend so no server outlives its test.
    world.backend.stop();
  }

  private boolean cardShown(Activity tabs) {
    // The card may not be inflated yet, so a missing view counts as not shown.
    return tabs.findViewById(R.id.next_contract_view) != null && tabs.findViewById(R.id.next_contract_view).isShown();
  }

  /** A rotation in progress comes before a booking that starts sooner than another; a tap opens the glovebox. */
  @Test
  public void theContractInForceIsShownAndOpensTheGlovebox() throws Exception {
    long now = ContractsWorld.now();
    long airport = world.backend.parkings.addParking("Airport T4", 40.49, -3.59);
    // A van booking at Airport T4 starting in a day, alongside a rotation already running at Plaza
    // Mayor. The card is expected to name Plaza Mayor.
    world.backend.contracts.addBooking(world.account, airport, world.vanId, world.walletId, now + ContractsWorld.DAY,
        now + 2 * ContractsWorld.DAY, 3000);
    world.backend.contracts.addRotation(world.account, world.parkingId, world.carId, world.walletId);
    Activity tabs = world.signIn();

    assertTrue(Host.await(() -> cardShown(tabs)));
    assertTrue(Host.describe(tabs).contains("Plaza Mayor"));
    Host.click(tabs, R.id.next_contract_contractViewCellContainer);

    Intent glovebox = shadowOf(tabs).getNextStartedActivity();
    // The tap must start a screen with the contracts tab as its initial tab.
    assertEquals(TabActivity.Tab.CONTRACTS.name(), glovebox.getStringExtra(TabActivity.PARAM_INIT_TAB));
  }

  /** Without contracts there is no card; back on the home tab, the booking that starts soonest is shown. */
  @Test
  public void withNoContractNoCardAndThenTheSoonestBooking() throws Exception {
    Activity tabs = world.signIn();
    Host.settle();
    // With no contracts at sign-in, the card stays hidden.
    assertFalse(cardShown(tabs));

    long now = ContractsWorld.now();
    long airport = world.backend.parkings.addParking("Airport T4", 40.49, -3.59);
    // Two bookings: Plaza Mayor starts in five days, Airport T4 in one, so Airport T4 is the
    // soonest.
    world.backend.contracts.addBooking(world.account, world.parkingId, world.carId, world.walletId,
        now + 5 * ContractsWorld.DAY, now + 6 * ContractsWorld.DAY, 3000);
    world.backend.contracts.addBooking(world.account, airport, world.vanId, world.walletId,
        now + ContractsWorld.DAY, now + 2 * ContractsWorld.DAY, 3000);
    // Leaving the home tab and coming back makes it show the contracts added after sign-in.
    Host.click(tabs, R.id.txtTabContracts);
    Host.click(tabs, R.id.txtTabHome);

    assertTrue(Host.await(() -> cardShown(tabs)));
    String card = Host.describe(tabs);
    // Only the soonest booking's car park may appear on the card.
    assertTrue(card, card.contains("Airport T4") && !card.contains("Plaza Mayor"));
  }
}
