/*
 * Drives the add-vehicle screen under Robolectric against a backend that each test starts fresh
 * and stops afterwards. Setup gives Ana one plate and a brand catalogue, and gives Ben a plate
 * with Go&Park switched on. Each test reaches the form through My vehicles and its header button,
 * then fills it with the pickers, which return their choices screen by screen. One test follows a
 * truck from the form to the Go&Park offer and the stored record. The other meets each refusal in
 * turn, dismissing every message with OK so the same form stays open.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.host.Tap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Adding a vehicle from My vehicles: the body type, brand, model and use type pickers, the checks and the Go&Park offer. */
@RunWith(RobolectricTestRunner.class)
public class AddVehicleTest {

  private BackendServer backend;
  private BackendServer.Account ana;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendServer().start();
    // VehicleScreens signs in with this address and password, so these credentials must stay in
    // step with it.
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    // Only Volvo and Scania get truck models; Seat gets only a car model, which is why the truck
    // brand list must leave it out.
    long volvo = backend.vehicles.addBrand("Volvo");
    backend.vehicles.addModel(volvo, "BODY_TYPE_TRUCK", "FH16");
    backend.vehicles.addModel(volvo, "BODY_TYPE_TRUCK", "FM");
    backend.vehicles.addModel(backend.vehicles.addBrand("Scania"), "BODY_TYPE_TRUCK", "R450");
    backend.vehicles.addModel(backend.vehicles.addBrand("Seat"), "BODY_TYPE_CAR", "Ibiza");
    // openMyVehicles waits for this plate, and the second test reuses it to meet the
    // duplicate-plate refusal.
    backend.vehicles.addVehicle(ana, "1234ABC");
    BackendServer.Account ben = backend.addAccount("ben@example.com", "ben-secret", "Ben", "Gil", "ES");
    // Ben holds 5678DEF with Go&Park on; the second test adds that same plate to Ana and expects
    // no Go&Park offer.
    backend.vehicles.enableGoAndPark(backend.vehicles.addVehicle(ben, "5678DEF"), null);
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private Activity openAddVehicle() throws Exception {
    Activity myVehicles = VehicleScreens.openMyVehicles("1234ABC");
    Host.click(myVehicles, R.id.my_vehicles_btnHeaderAddVehicle);
    // The header button starts a new activity, and followNextStarted returns that started screen
    // for the test to drive.
    return Host.followNextStarted(myVehicles);
  }

  /** Picks the truck body type, then the brand and model in their screens. */
  private static void pickTruck(Activity add, String brand, String model) throws Exception {
    VehicleScreens.clickCombo(add, R.id.comboBodyType);
    Host.clickDialogButton(add.getString(R.string.vehicle_body_type_truck));
    pickBrandAndModel(add, brand, model);
  }

  /** Picks the brand and the model in their screens. */
  static void pickBrandAndModel(Activity add, String brand, String model) throws Exception {
    VehicleScreens.clickCombo(add, R.id.comboBrandAndModel);
    Activity brands = Host.followNextStarted(add);
    // The brand list fills asynchronously, so the test waits for a known brand before checking
    // that the car-only brand is absent.
    assertTrue(Host.await(() -> Host.describe(brands).contains("Volvo")));
    assertFalse(Host.describe(brands).contains("Seat"));
    VehicleScreens.tap(brands.getWindow().getDecorView(), brand);
    Activity models = Host.followNextStarted(brands);
    assertTrue(Host.await(() -> Host.describe(models).contains(model)));
    VehicleScreens.tap(models.getWindow().getDecorView(), model);
    // Results go back in reverse order: the model screen finishes into the brand screen, which
    // only then finishes into the form. returnResult asserts that each sending screen is
    // finishing.
    VehicleScreens.returnResult(models, brands);
    VehicleScreens.returnResult(brands, add);
  }

  @Test
  public void aTruckIsAddedWithItsBrandModelAndUseTypeAndGoAndParkIsOffered() throws Exception {
    Activity add = openAddVehicle();
    // The plate is typed in lower case; the stored record below expects it in upper case.
    Host.type(add, R.id.txtNumberPlate, "7777ggg");
    pickTruck(add, "Volvo", "FM");
    assertTrue(Host.await(() -> Host.describe(add).contains("Volvo FM")));
    VehicleScreens.clickCombo(add, R.id.comboUseType);
    // The use-type picker is a dialog, so its views come from the latest dialog's window rather
    // than the activity.
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    VehicleScreens.tap(sheet, add.getString(R.string.vehicle_use_type_private));
    Host.click(sheet.findViewById(R.id.dialog_fragment_select_vehicle_use_type_btnConfirm));
    Host.settle();
    assertTrue(Host.describe(add).contains(add.getString(R.string.vehicle_use_type_private)));
    Host.type(add, R.id.txtAlias, "Blue truck");
    Host.click(add, R.id.btnAddVehicle);

    // The offer is recognised by its activate button, and the wait covers the moment before any
    // dialog exists.
    assertTrue(Host.await(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.enable_go_and_park_btnActivate) != null));
    assertTrue(Host.dialog().contains(add.getString(R.string.goandpark_offer_text)));
    Tap.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), add.getString(R.string.label_activate));
    assertTrue(Host.await(add::isFinishing));
    // Index 1 is taken to be the vehicle just added, after the one created in setup.
    long id = backend.vehicles.vehicleIds(ana).get(1);
    String json = backend.vehicles.vehicleJson(ana, id).toString();
    assertTrue(json.contains("\"numberPlate\":\"7777GGG\""));
    // Activating the offer is checked through the stored autoOpenPermission flag.
    assertTrue(json.contains("\"autoOpenPermission\":true"));
    // The id is stored as a Long, so it is compared against the Serializable extra in the result
    // intent.
    assertEquals(Long.valueOf(id), shadowOf(add).getResultIntent().getSerializableExtra(AddVehicleActivity.RESULT_NEW_VEHICLE_ID));
  }

  /** Taps Add and answers the message that it shows: that message. */
  private static String refusal(Activity add) {
    Host.click(add, R.id.btnAddVehicle);
    // The wait's result is not asserted. If no message appears, the empty text returned makes the
    // caller's contains check fail instead.
    Host.await(() -> !Host.dialog().isEmpty());
    String message = Host.dialog();
    Host.clickDialogButton(add.getString(R.string.ok));
    return message;
  }

  @Test
  public void eachMissingOrTooLongFieldAndARegisteredPlateAreRefusedInTurnAndAHeldPlateIsNotOfferedGoAndPark()
      throws Exception {
    Activity add = openAddVehicle();
    // With the form still empty, the plate is the first field to be refused.
    assertTrue(refusal(add).contains(add.getString(R.string.number_plate_mandatory)));
    // Eleven characters against a limit of 10, which is the number the expected message carries.
    Host.type(add, R.id.txtNumberPlate, "12345678901");
    assertTrue(refusal(add).contains(add.getString(R.string.validate_max_length, add.getString(R.string.number_plate), 10)));
    Host.type(add, R.id.txtNumberPlate, "1234abc");
    assertTrue(refusal(add).contains(add.getString(R.string.warning_add_vehicle_no_body_type)));
    VehicleScreens.clickCombo(add, R.id.comboBodyType);
    Host.clickDialogButton(add.getString(R.string.vehicle_body_type_truck));
    assertTrue(refusal(add).contains(add.getString(R.string.brand_and_model_mandatory)));
    pickBrandAndModel(add, "Scania", "R450");
    assertTrue(refusal(add).contains(add.getString(R.string.use_type_mandatory)));
    VehicleScreens.clickCombo(add, R.id.comboUseType);
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    VehicleScreens.tap(sheet, add.getString(R.string.vehicle_use_type_renting));
    Host.click(sheet.findViewById(R.id.dialog_fragment_select_vehicle_use_type_btnConfirm));
    Host.settle();
    // This alias is 36 characters long, past the limit of 30 named in the expected message.
    Host.type(add, R.id.txtAlias, "An alias that runs past thirty chars");
    assertTrue(refusal(add).contains(add.getString(R.string.validate_max_length, add.getString(R.string.name), 30)));
    // Clearing the alias lets every field pass, so the next refusal can only come from Ana already
    // holding 1234ABC.
    Host.type(add, R.id.txtAlias, "");

    assertTrue(refusal(add).contains(add.getString(R.string.error_vehicle_number_plate_duplicate)));
    assertEquals(1, backend.vehicles.vehicleIds(ana).size());
    assertFalse(add.isFinishing());

    // Ben's plate is accepted for Ana, but because Ben holds it with Go&Park on, no activate
    // button may appear.
    Host.type(add, R.id.txtNumberPlate, "5678def");
    Host.click(add, R.id.btnAddVehicle);
    assertTrue(Host.await(add::isFinishing));
    assertEquals(2, backend.vehicles.vehicleIds(ana).size());
    assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.enable_go_and_park_btnActivate));
  }
}
