/*
 * Drives a vehicle's detail and edit screens under Robolectric against a backend started per test.
 * Setup gives Ana a Volvo FH16 truck marked private and diesel, plus a bare plate 5678DEF. Ben
 * holds 5678-DEF, written with a dash, with Go&Park on, and the tests expect that to block Go&Park
 * on Ana's 5678DEF. Every change made on screen is checked both in the shown text and in the
 * stored JSON read through stored.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Checkable;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A vehicle's detail, opened from My vehicles: use and fuel type, Go&Park, editing and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailTest {

  private BackendServer backend;
  private BackendServer.Account ana;
  /**
   * The truck's id, used to read its stored fields back after each change.
   */
  private long truck;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    BackendServer.Account ben = backend.addAccount("ben@example.com", "ben-secret", "Ben", "Gil", "ES");
    long volvo = backend.vehicles.addBrand("Volvo");
    long fh = backend.vehicles.addModel(volvo, "BODY_TYPE_TRUCK", "FH16");
    backend.vehicles.addModel(volvo, "BODY_TYPE_TRUCK", "FM");
    truck = backend.vehicles.addVehicle(ana, "1234ABC", "BODY_TYPE_TRUCK", fh, "Big one", "USE_TYPE_PRIVATE",
        "FUEL_TYPE_DIESEL");
    backend.vehicles.addVehicle(ana, "5678DEF");
    backend.vehicles.enableGoAndPark(backend.vehicles.addVehicle(ben, "5678-DEF"), null);
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /**
   * Returns one field of Ana's stored vehicle as a string, read fresh from the backend on every
   * call.
   */
  private String stored(long id, String field) {
    return backend.vehicles.vehicleJson(ana, id).get(field).getAsString();
  }

  private static Activity openDetail(String plate) throws Exception {
    // Signs in and opens a fresh My vehicles list, waiting for this plate before tapping its row.
    return openDetail(VehicleScreens.openMyVehicles(plate), plate);
  }

  /**
   * This overload reuses an open list, so one test can open several details from the same My
   * vehicles screen.
   */
  private static Activity openDetail(Activity myVehicles, String plate) throws Exception {
    Host.click(VehicleScreens.row(myVehicles, plate));
    Activity detail = Host.followNextStarted(myVehicles);
    // The detail loads its data asynchronously, so the plate's appearance marks the screen as
    // ready.
    assertTrue(Host.await(() -> Host.describe(detail).contains(plate)));
    return detail;
  }

  /** Picks an option of the bottom sheet that the combo opens, and confirms it. */
  private static void pick(Activity detail, int comboId, int option, int confirmId) {
    VehicleScreens.clickCombo(detail, comboId);
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    VehicleScreens.tap(sheet, detail.getString(option));
    Host.click(sheet.findViewById(confirmId));
    Host.settle();
  }

  @Test
  public void theDetailShowsTheVehicleAndChangesItsUseAndFuelType() throws Exception {
    Activity detail = openDetail("1234ABC");
    String shown = Host.describe(detail);
    assertTrue(shown.contains("Volvo FH16"));
    assertTrue(shown.contains("Big one"));
    assertTrue(shown.contains(detail.getString(R.string.vehicle_fuel_type_diesel)));
    // A private vehicle must not carry the rental label before the use type changes.
    assertFalse(shown.contains(detail.getString(R.string.label_rental_vehicle)));

    pick(detail, R.id.comboUseType, R.string.vehicle_use_type_renting, R.id.dialog_fragment_select_vehicle_use_type_btnConfirm);
    assertTrue(Host.await(() -> Host.describe(detail).contains(detail.getString(R.string.label_rental_vehicle))));
    // The change is stored without any save step: picking and confirming in the sheet is enough.
    assertEquals("USE_TYPE_RENTING", stored(truck, "useType"));

    pick(detail, R.id.comboFuelType, R.string.vehicle_fuel_type_electric, R.id.dialog_fragment_select_vehicle_fuel_type_btnConfirm);
    assertTrue(Host.await(() -> Host.describe(detail).contains(detail.getString(R.string.vehicle_fuel_type_electric))));
    assertEquals("FUEL_TYPE_ELECTRIC", stored(truck, "fuelType"));
  }

  @Test
  public void goAndParkIsSwitchedOnUnlessAnotherUserHoldsThePlate() throws Exception {
    // Any plate of Ana's can be the one this waits for; 5678DEF is needed on the list for the
    // second detail.
    Activity myVehicles = VehicleScreens.openMyVehicles("5678DEF");
    Activity detail = openDetail(myVehicles, "1234ABC");
    View goAndPark = detail.findViewById(R.id.customview_go_and_park_switch_switch);
    Host.click(goAndPark);
    // The test waits on the stored flag because the switch is saved asynchronously.
    assertTrue(Host.await(() -> backend.vehicles.vehicleJson(ana, truck).get("autoOpenPermission").getAsBoolean()));
    assertTrue(((Checkable) goAndPark).isChecked());

    Activity other = openDetail(myVehicles, "5678DEF");
    View refused = other.findViewById(R.id.customview_go_and_park_switch_switch);
    Host.click(refused);
    // The refusal arrives as a dialog, and the switch must fall back to unchecked afterwards.
    assertTrue(Host.await(() -> Host.dialog().contains(other.getString(R.string.error_vehicle_auto_open_for_other_user))));
    assertFalse(((Checkable) refused).isChecked());
  }

  @Test
  public void theEditScreenChecksAndSavesTheAliasAndChangesTheModel() throws Exception {
    Activity detail = openDetail("1234ABC");
    Host.click(detail, R.id.viewEditVehicleClickableArea);
    Activity edit = Host.followNextStarted(detail);
    assertTrue(Host.await(() -> Host.describe(edit).contains("Volvo FH16")));

    VehicleScreens.clickCombo(edit, R.id.comboBrandAndModel);
    Activity brands = Host.followNextStarted(edit);
    assertTrue(Host.await(() -> Host.describe(brands).contains("Volvo")));
    VehicleScreens.tap(brands.getWindow().getDecorView(), "Volvo");
    Activity models = Host.followNextStarted(brands);
    assertTrue(Host.await(() -> Host.describe(models).contains("FM")));
    VehicleScreens.tap(models.getWindow().getDecorView(), "FM");
    VehicleScreens.returnResult(models, brands);
    VehicleScreens.returnResult(brands, edit);
    assertTrue(Host.await(() -> Host.describe(edit).contains("Volvo FM")));
    // A new model is stored as soon as it is picked, before the edit screen is left.
    assertEquals("FM", stored(truck, "model"));

    Host.type(edit, R.id.txtAlias, "An alias that runs past thirty chars");
    // Back is what triggers validation and saving. A 36-character alias brings up the length
    // message, and the screen stays open.
    edit.onBackPressed();
    Host.settle();
    assertTrue(Host.dialog().contains(edit.getString(R.string.validate_max_length, edit.getString(R.string.name), 30)));
    Host.clickDialogButton(edit.getString(R.string.ok));
    assertFalse(edit.isFinishing());
    // The refused alias never reaches the backend.
    assertEquals("Big one", stored(truck, "alias"));

    Host.type(edit, R.id.txtAlias, "Red truck");
    edit.onBackPressed();
    // With a valid alias, back saves it and closes the edit screen.
    assertTrue(Host.await(edit::isFinishing));
    assertEquals("Red truck", stored(truck, "alias"));
  }

  @Test
  public void deletingTheVehicleClosesItsDetail() throws Exception {
    Activity detail = openDetail("1234ABC");
    Host.click(detail, R.id.btnDeleteVehicle);
    // Deleting finishes the detail; one of Ana's two vehicles remains.
    assertTrue(Host.await(detail::isFinishing));
    assertEquals(1, backend.vehicles.vehicleIds(ana).size());
  }
}
