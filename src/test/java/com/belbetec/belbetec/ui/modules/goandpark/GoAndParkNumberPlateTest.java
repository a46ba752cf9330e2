/*
 * Robolectric tests of the Go&Park number plate screen, opened directly with a parking id against
 * a local backend with Ana signed in. goAndParkParking sets up a parking with a given opening type
 * and Go&Park flag. open() starts the screen and waits for either the parking's text or an error
 * dialog. The tests check which parts of the screen show for a camera parking and for a
 * camera-and-Bluetooth parking, the dialog for an unknown parking id, and the open-now flow, which
 * picks a wallet and then a vehicle from two dialogs and ends with a rotation in the backend. The
 * private tap helper lays out a dialog's list and touches its first row.
 */
package com.belbetec.belbetec.ui.modules.goandpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belbetec.backend.BackendServer;
import com.belbetec.backend.ParkingsEndpoints;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.vehicles.MyVehiclesActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Entering a car park with Go&Park: its entrances, how its gates open, and the plates that open them. */
@RunWith(RobolectricTestRunner.class)
public class GoAndParkNumberPlateTest {

  /**
   * A new backend for each test, so contract ids start again from the backend's first.
   */
  private BackendServer backend;
  private BackendServer.Account ana;
  /**
   * The camera parking with fast Go&Park that setUp creates, opened by the first test.
   */
  private long cameraParking;

  @Before
  public void signIn() throws Exception {
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    cameraParking = goAndParkParking("Plaza Mayor", "Calle Mayor 1", "CAMERA", true);
    // Ana's first vehicle, 5678DEF, has no Go&Park enabled, so it is not among the plates listed.
    backend.vehicles.addVehicle(ana, "5678DEF");
    Host.signIn("ana@example.com", "ana-secret");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** A car park with Go&Park (fast: the camera reads the plate, with no step in the app). */
  private long goAndParkParking(String name, String address, String openingType, boolean fast) {
    // Every parking here sits at the same coordinates in the endpoints' default province.
    long parking = backend.parkings.addParking(name, 40.415, -3.707, address, ParkingsEndpoints.DEFAULT_PROVINCE_ID, 3, 100, 100);
    // The opening type is passed as a string, "CAMERA" or "CAMERA_BLUETOOTH" in these tests.
    backend.parkings.setOpeningType(parking, openingType, null);
    backend.parkings.setGoAndPark(parking, true, fast);
    return parking;
  }

  /** The screen as the parking's Go&Park command opens it. */
  private static Activity open(long parkingId) throws Exception {
    // The same intent the parking's Go&Park command builds, carrying only the parking id.
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoAndParkNumberPlateActivity.class)
        .putExtra(GoAndParkNumberPlateActivity.PARAM_PARKING_ID, parkingId);
    Activity screen = Host.start(intent);
    // The result of the wait is not checked; it only lets the screen load its parking or fail, and
    // each test asserts what it needs.
    Host.await(() -> Host.describe(screen).contains("Plaza") || !Host.dialog().isEmpty());
    return screen;
  }

  @Test
  public void aCameraCarParkListsThePlatesWithGoAndParkOrAsksToActivateOne() throws Exception {
    // No plate of Ana's has Go&Park yet, so the screen shows the no-active-plate text and the
    // activate button.
    Activity none = open(cameraParking);
    String shown = Host.describe(none);
    assertTrue(shown.contains("Calle Mayor 1"));
    assertTrue(shown.contains(none.getString(R.string.parking_open_mode_camera)));
    assertTrue(Host.await(() -> Host.describe(none).contains(none.getString(R.string.no_number_plate_active))));
    assertEquals(View.VISIBLE, none.findViewById(R.id.viewBtnActivateNumberPlate).getVisibility());
    assertEquals(View.GONE, none.findViewById(R.id.viewBtnOpenNow).getVisibility());
    Host.click(none, R.id.viewBtnActivateNumberPlate);
    // The activate button leads to the vehicles screen.
    assertTrue(Host.followNextStarted(none) instanceof MyVehiclesActivity);

    // A second vehicle with Go&Park enabled is the only plate listed when the screen opens again.
    backend.vehicles.enableGoAndPark(backend.vehicles.addVehicle(ana, "1234ABC"), null);
    Activity active = open(cameraParking);
    assertTrue(Host.await(() -> Host.describe(active).contains("1234ABC")));
    assertFalse(Host.describe(active).contains("5678DEF"));
    assertEquals(View.GONE, active.findViewById(R.id.viewBtnActivateNumberPlate).getVisibility());
  }

  @Test
  public void aCarParkOpenedFromTheAppOffersToOpenNowAndAnUnknownOneCloses() throws Exception {
    // A parking with fast set to false and a camera-and-Bluetooth opening type, which shows
    // open-now in place of the plate list.
    Activity app = open(goAndParkParking("Plaza Sur", "Plaza Sur", "CAMERA_BLUETOOTH", false));
    assertEquals(View.VISIBLE, app.findViewById(R.id.viewBtnOpenNow).getVisibility());
    assertEquals(View.GONE, app.findViewById(R.id.viewNumberPlates).getVisibility());
    assertTrue(Host.describe(app).contains(app.getString(R.string.parking_open_mode_camera_and_app)));
    // The Bluetooth alternative link shows its explanation.
    Host.click(app, R.id.viewOpenBleAlternative);
    assertEquals(View.VISIBLE, app.findViewById(R.id.viewExplainOpenBle).getVisibility());

    // 999 is not a parking in the backend, so the screen opens with an error dialog whose OK
    // closes it.
    Activity unknown = open(999);
    assertFalse(Host.dialog().isEmpty());
    Host.clickDialogButton(unknown.getString(R.string.ok));
    assertTrue(unknown.isFinishing());
  }

  @Test
  public void openNowStartsARotationWithAWalletAndAVehicleAndOpensTheEntrance() throws Exception {
    backend.payments.addWallet(ana, "Personal", 5000, "EUR");
    // The id of the plate added in setUp, which the rotation should hold.
    long vehicle = backend.vehicles.vehicleIds(ana).get(0);
    long parking = goAndParkParking("Plaza Sur", "Plaza Sur", "CAMERA_BLUETOOTH", false);
    Activity screen = open(parking);
    Host.click(screen, R.id.viewBtnOpenNowBottom);
    assertTrue(Host.await(() -> Host.dialog().contains("Personal")));
    // Picks the first wallet row and confirms it, after which the vehicle dialog opens.
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.fragment_select_wallet_recyclerView));
    Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.fragment_select_wallet_btnSelectWallet));
    assertTrue(Host.await(() -> Host.dialog().contains("5678DEF")));
    // Picks the first vehicle row, 5678DEF, and confirms it.
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_fragment_select_vehicle_recyclerView));
    Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_fragment_select_vehicle_btnSelectVehicle));

    assertTrue(Host.await(() -> Host.dialog().contains(screen.getString(R.string.rotation_start_complete_see_in_parkings))));
    // The rotation is the backend's first contract, its vehicle inside through the entrance.
    assertEquals(vehicle, backend.contracts.contractJson(1000).getAsJsonObject("vehicle").get("idd").getAsLong());
    // A stay id on contract 1000 means the vehicle entered, so the entrance was opened.
    assertNotNull(backend.contracts.stayId(1000));
    // The dialog's button has the same label it was found by, and it starts the contracts screen.
    Host.clickDialogButton(screen.getString(R.string.rotation_start_complete_see_in_parkings));
    Activity contracts = Host.followNextStarted(screen);
    assertTrue(Host.await(() -> Host.describe(contracts).contains("Plaza Sur")));
  }

  /** Taps the first row of a list, apart from any earlier tap. */
  private static void tap(RecyclerView list) {
    // Measures and lays out the list at a fixed size, since a dialog's list may not be laid out,
    // and then idles the main looper for a second so its rows are attached.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    View row = list.getChildAt(0);
    long time = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      // Sends DOWN and UP at the same time, 5 px inside the first row's corner, which the list
      // takes as a tap.
      list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, row.getX() + 5, row.getY() + 5, 0));
    }
    Host.settle();
  }
}
