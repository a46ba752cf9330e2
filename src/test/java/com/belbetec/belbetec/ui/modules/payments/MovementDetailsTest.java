/*
 * Checks that each wallet movement's detail screen shows the lines of what it paid for, taken from
 * the entity the backend attached to it. Every test gets a new backend with one account, a wallet
 * of 100000 cents, a car and a parking. The tests create movements in the backend, then open the
 * wallet's full movement list in the app, tap rows by position and search the detail screen's
 * text. The other tests cover a post-refuel refund and a booking whose transport card can't be
 * read without NFC.
 */
package com.belbetec.belbetec.ui.modules.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A movement's detail shows what it paid for, as the backend's areas keep it. */
@RunWith(RobolectricTestRunner.class)
public class MovementDetailsTest {

  /**
   * 86,400,000 ms. The L makes the product long, so 30 * DAY (2,592,000,000) is also computed in
   * long arithmetic and fits, although it is beyond the int range.
   */
  private static final long DAY = 24 * 3600 * 1000L;

  private BackendServer backend;
  private BackendServer.Account ana;
  private long wallet;
  private long car;
  private long parking;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    wallet = backend.payments.addWallet(ana, "Personal", 100000, "EUR");
    car = backend.vehicles.addVehicle(ana, "1234ABC");
    parking = backend.parkings.addParking("Plaza Mayor", 40.4154, -3.7074);
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** Opens the wallet's movements from the app, once they are all listed. */
  private static Activity openMovements(int count) throws Exception {
    Activity wallet = WalletsTest.openWallet("ana@example.com", "ana-secret", 0);
    Host.click(wallet, R.id.showAllMovements);
    Activity movements = Host.followNextStarted(wallet);
    // Waits for exactly count rows, so that positions match the backend's movement list.
    assertTrue(Host.await(() -> list(movements).getAdapter().getItemCount() == count));
    return movements;
  }

  private static RecyclerView list(Activity movements) {
    return movements.findViewById(R.id.view_wallet_movement_list_recyclerView);
  }

  /** Taps the movement at this position: its detail. */
  private static Activity openMovement(Activity movements, int position) throws Exception {
    // Scrolls first so that the row at this position is laid out before it is tapped.
    list(movements).scrollToPosition(position);
    Host.settle();
    return WalletsTest.tap(movements, list(movements), position);
  }

  @Test
  public void eachMovementShowsTheLinesOfWhatItPaidFor() throws Exception {
    long now = System.currentTimeMillis();
    // The zone is given as three latitude/longitude corners.
    long zone = backend.tickets.addZone("Zona Azul", false, 40.41, -3.71, 40.42, -3.71, 40.42, -3.70);
    long ticket = backend.tickets.addTicket(ana, backend.tickets.addRate(zone, "Blue", 250, 15, 240, true, true), car,
        wallet, now, now + 3600000);
    backend.accountArea.addCoupon("WELCOME5", 500, "EUR", new Date(now + DAY), "Cafe Sol");
    // Maps each entity type to the JSON attached to its movement. Map.of is copied into a HashMap,
    // and its iteration order is unspecified, so each expected line list is looked up by the
    // recorded movement's entityType rather than by position.
    Map<String, JsonObject> paid = new HashMap<>(Map.of(
        "serticket", backend.tickets.ticketJson(ticket),
        "unpark", backend.tickets.ticketJson(ticket),
        "booking", backend.contracts.contractJson(backend.contracts.addBooking(ana, parking, car, wallet, now + DAY, now + 2 * DAY, 1500)),
        "rotation", backend.contracts.contractJson(backend.contracts.addRotation(ana, parking, car, wallet)),
        "seasonticketcontract", backend.contracts.contractJson(
            backend.contracts.addSeasonTicketContract(ana, parking, car, wallet, "Monthly 24h", 6000, now, null)),
        "bookedparkingpass", backend.contracts.contractJson(
            backend.contracts.addBookedParkingPass(ana, parking, car, wallet, 10, 2000, now, now + 30 * DAY)),
        "refuelticket", backend.inspection.refuelTicketJson(
            backend.inspection.addRefuelTicket(ana, "Repsol Norte", "Avenida 5, Madrid", "DIESEL", 3000)),
        "coupon", backend.accountArea.couponJson("WELCOME5"),
        "chargingpointbooking", JsonParser.parseString(
            "{idd: 7, chargingPoint: {name: 'Charger 3', chargingPlugList: [{name: 'Type 2', power: 22}]}}").getAsJsonObject()));
    paid.forEach((kind, entity) -> {
      // unpark and coupon are credits to the wallet; every other kind is a charge of 300.
      if (kind.equals("unpark") || kind.equals("coupon")) {
        backend.payments.credit(ana, wallet, 300, kind, "Concept", entity);
      } else {
        backend.payments.charge(ana, wallet, 300, kind, "Concept", entity);
      }
    });
    // The toll transit and the post-refuel order make their own movements, of kinds pagateliatoll
    // and postrefuelorder.
    backend.viat.addTransit(backend.viat.addMobe(ana, "PAN-0042", true, wallet), 450, "AP-6 Villalba");
    backend.inspection.addPostRefuelOrder(ana, wallet, "Cepsa Sur", 4200, Map.of("Diesel 30 l", 4200L));
    Map<String, List<String>> lines = Map.ofEntries(
        Map.entry("serticket", List.of("Zona Azul", "Blue", "Madrid", "1234ABC")),
        Map.entry("unpark", List.of("Zona Azul", "Madrid", "1234ABC")),
        Map.entry("booking", List.of("Plaza Mayor", "1234ABC")),
        Map.entry("rotation", List.of("Plaza Mayor", "1234ABC")),
        Map.entry("seasonticketcontract", List.of("Plaza Mayor", "Monthly 24h", "1234ABC")),
        Map.entry("bookedparkingpass", List.of("Plaza Mayor", "10", "1234ABC")),
        Map.entry("refuelticket", List.of("Repsol Norte")),
        Map.entry("coupon", List.of("Cafe Sol", "WELCOME5")),
        Map.entry("chargingpointbooking", List.of("Charger 3", "22 kW")),
        Map.entry("pagateliatoll", List.of("AP-6 Villalba", "PAN-0042")),
        Map.entry("postrefuelorder", List.of("Cepsa Sur", "Diesel 30 l")));
    // The backend's own list gives the count and order that the app's rows are expected to follow.
    List<JsonObject> recorded = backend.payments.movements(wallet);
    Activity movements = openMovements(recorded.size());
    for (int i = 0; i < recorded.size(); i++) {
      Activity detail = openMovement(movements, i);
      // Every recorded entityType needs an entry in lines.
      for (String line : lines.get(recorded.get(i).get("entityType").getAsString())) {
        assertTrue(line + " in " + Host.describe(detail), Host.await(() -> Host.describe(detail).contains(line)));
      }
      // Closes each detail before the next row is tapped.
      detail.finish();
    }
  }

  @Test
  public void aPostRefuelOrderThatOffersARefundGivesItsAmountBackToTheWallet() throws Exception {
    long order = backend.inspection.addPostRefuelOrder(ana, wallet, "Cepsa Sur", 4200, Map.of("Diesel 30 l", 4200L));
    // The offered refund shows up on the order's detail as a Refund button.
    backend.inspection.offerRefund(order);
    Activity detail = openMovement(openMovements(1), 0);
    assertTrue(Host.await(() -> Host.describe(detail).contains("Diesel 30 l")));
    Host.click(detail, R.id.btnRefund);
    assertTrue(Host.dialog().contains(detail.getString(R.string.post_refuel_order_refunded)));
    // The balance is back at 100000, so the 4200 charge was returned, and the newest movement, at
    // index 0, is the refund.
    assertEquals(100000, backend.payments.balanceCents(wallet));
    assertEquals("refund", backend.payments.movements(wallet).get(0).get("type").getAsString());
  }

  @Test
  public void aBookingWithATransportServiceReadsTheTransportCardOnAPhoneWithoutNfc() throws Exception {
    // Turns off the device's NFC feature.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, false);
    // Gives the parking a BUS transport service, so the booking's detail offers to read the
    // transport card.
    backend.parkings.setAirport(parking, false, "BUS");
    long now = System.currentTimeMillis();
    backend.payments.charge(ana, wallet, 1500, "booking", "Plaza Mayor", backend.contracts.contractJson(
        backend.contracts.addBooking(ana, parking, car, wallet, now + DAY, now + 2 * DAY, 1500)));
    Activity detail = openMovement(openMovements(1), 0);
    assertTrue(Host.await(() -> Host.describe(detail).contains("1234ABC")));
    Host.click(detail, R.id.btnReadCrtmCard);
    // Reading the card without NFC shows the no-NFC message.
    assertTrue(Host.dialog(), Host.dialog().contains(detail.getString(R.string.device_no_nfc)));
  }
}
