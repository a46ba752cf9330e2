package com.belbetec.belbetec.ui.modules.goandpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.vehicles.MyVehiclesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Entering a car park with Go&Park: its entrances, how its gates open, and the plates that open them. */
@RunWith(RobolectricTestRunner.class)
public class GoAndParkNumberPlateTest {

  private BackendServer backend;
  private BackendServer.Account ana;
  private long cameraParking;

  @Before
  public void signIn() throws Exception {
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    cameraParking = backend.vehicles.addParking("Plaza Mayor", "CAMERA", true);
    backend.vehicles.addParkingEntrance(cameraParking, "Calle Mayor 1", 40.415, -3.707);
    backend.vehicles.addVehicle(ana, "5678DEF");
    Host.signIn("ana@example.com", "ana-secret");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** The screen as the parking's Go&Park command opens it. */
  private static Activity open(long parkingId) throws Exception {
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoAndParkNumberPlateActivity.class)
        .putExtra(GoAndParkNumberPlateActivity.PARAM_PARKING_ID, parkingId);
    Activity screen = Host.start(intent);
    Host.await(() -> Host.describe(screen).contains("Plaza") || !Host.dialog().isEmpty());
    return screen;
  }

  @Test
  public void aCameraCarParkListsThePlatesWithGoAndParkOrAsksToActivateOne() throws Exception {
    Activity none = open(cameraParking);
    String shown = Host.describe(none);
    assertTrue(shown.contains("Calle Mayor 1"));
    assertTrue(shown.contains(none.getString(R.string.parking_open_mode_camera)));
    assertTrue(Host.await(() -> Host.describe(none).contains(none.getString(R.string.no_number_plate_active))));
    assertEquals(View.VISIBLE, none.findViewById(R.id.viewBtnActivateNumberPlate).getVisibility());
    assertEquals(View.GONE, none.findViewById(R.id.viewBtnOpenNow).getVisibility());
    Host.click(none, R.id.viewBtnActivateNumberPlate);
    assertTrue(Host.followNextStarted(none) instanceof MyVehiclesActivity);

    backend.vehicles.enableGoAndPark(backend.vehicles.addVehicle(ana, "1234ABC"), null);
    Activity active = open(cameraParking);
    assertTrue(Host.await(() -> Host.describe(active).contains("1234ABC")));
    assertFalse(Host.describe(active).contains("5678DEF"));
    assertEquals(View.GONE, active.findViewById(R.id.viewBtnActivateNumberPlate).getVisibility());
  }

  @Test
  public void aCarParkOpenedFromTheAppOffersToOpenNowAndAnUnknownOneCloses() throws Exception {
    Activity app = open(backend.vehicles.addParking("Plaza Sur", "CAMERA_BLUETOOTH", false));
    assertEquals(View.VISIBLE, app.findViewById(R.id.viewBtnOpenNow).getVisibility());
    assertEquals(View.GONE, app.findViewById(R.id.viewNumberPlates).getVisibility());
    assertTrue(Host.describe(app).contains(app.getString(R.string.parking_open_mode_camera_and_app)));
    Host.click(app, R.id.viewOpenBleAlternative);
    assertEquals(View.VISIBLE, app.findViewById(R.id.viewExplainOpenBle).getVisibility());

    Activity unknown = open(999);
    assertFalse(Host.dialog().isEmpty());
    Host.clickDialogButton(unknown.getString(R.string.ok));
    assertTrue(unknown.isFinishing());
  }
}
