/*
 * Checks the My vehicles list under Robolectric against a backend started per test. Setup gives
 * Ana a fully described truck and a bare plate, and gives Ben a plate that must never appear on
 * her list. The tests read row texts, select a row by long press and delete it from the header,
 * and follow the Go&Park banner to its explanation and back.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.goandpark.GoAndParkMoreInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My vehicles, from the side menu: the list of vehicle summaries, deleting the selected one, the Go&Park banner. */
@RunWith(RobolectricTestRunner.class)
public class MyVehiclesTest {

  private BackendServer backend;
  private BackendServer.Account ana;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    BackendServer.Account ben = backend.addAccount("ben@example.com", "ben-secret", "Ben", "Gil", "ES");
    long fh = backend.vehicles.addModel(backend.vehicles.addBrand("Volvo"), "BODY_TYPE_TRUCK", "FH16");
    // The renting use type is what should bring the rental label onto this row.
    long truck = backend.vehicles.addVehicle(ana, "1234ABC", "BODY_TYPE_TRUCK", fh, "Big one", "USE_TYPE_RENTING",
        "FUEL_TYPE_DIESEL");
    // Without this label the ECO text would be missing from the truck's row.
    backend.vehicles.setEnvironmentalLabel(truck, "ECO");
    // A bare vehicle with no details set, used as the row that must show neither label.
    backend.vehicles.addVehicle(ana, "5678DEF");
    backend.vehicles.addVehicle(ben, "9999ZZZ");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void theListSummarisesEachVehicleOfTheUser() throws Exception {
    Activity myVehicles = VehicleScreens.openMyVehicles("1234ABC");
    String truck = VehicleScreens.text(VehicleScreens.row(myVehicles, "1234ABC"));
    assertTrue(truck.contains("Volvo FH16"));
    assertTrue(truck.contains("Big one"));
    assertTrue(truck.contains(myVehicles.getString(R.string.label_rental_vehicle)));
    assertTrue(truck.contains(myVehicles.getString(R.string.environmental_label_eco)));
    String car = VehicleScreens.text(VehicleScreens.row(myVehicles, "5678DEF"));
    assertFalse(car.contains(myVehicles.getString(R.string.label_rental_vehicle)));
    assertFalse(car.contains(myVehicles.getString(R.string.environmental_label_eco)));
    assertFalse(Host.describe(myVehicles).contains("9999ZZZ"));
  }

  @Test
  public void aLongPressedVehicleIsDeletedWithTheHeaderButton() throws Exception {
    Activity myVehicles = VehicleScreens.openMyVehicles("1234ABC");
    // A long press selects the row and switches the header into delete mode, which hides the add
    // button.
    VehicleScreens.row(myVehicles, "5678DEF").performLongClick();
    Host.settle();
    assertEquals(View.GONE, myVehicles.findViewById(R.id.my_vehicles_btnHeaderAddVehicle).getVisibility());
    Host.click(myVehicles, R.id.my_vehicles_btnHeaderDeleteVehicle);

    // Deletion is asynchronous, so the test waits for the plate to leave the list before checking
    // the backend.
    assertTrue(Host.await(() -> !Host.describe(myVehicles).contains("5678DEF")));
    assertEquals(1, backend.vehicles.vehicleIds(ana).size());
    // Once the list refreshes, selection mode ends and the add button shows again.
    assertEquals(View.VISIBLE, myVehicles.findViewById(R.id.my_vehicles_btnHeaderAddVehicle).getVisibility());
    assertTrue(Host.describe(myVehicles).contains("1234ABC"));
  }

  @Test
  public void theGoAndParkBannerExplainsItAndLeadsBackToTheVehicles() throws Exception {
    Activity myVehicles = VehicleScreens.openMyVehicles("1234ABC");
    Host.click(myVehicles, R.id.my_vehicles_banner_go_and_park);
    Activity info = Host.followNextStarted(myVehicles);
    assertTrue(info instanceof GoAndParkMoreInfoActivity);
    assertTrue(Host.describe(info).contains(info.getString(R.string.label_go_and_park_explanation)));
    Host.click(info, R.id.goandpark_more_info_btnSeeVehicles);
    // See vehicles finishes the explanation screen and starts My vehicles anew, rather than only
    // going back.
    assertTrue(info.isFinishing());
    assertTrue(Host.followNextStarted(info) instanceof MyVehiclesActivity);
  }
}
