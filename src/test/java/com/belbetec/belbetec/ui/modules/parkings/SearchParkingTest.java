/*
 * Tests the parking search against a fresh BackendServer. The data is two parkings near the
 * simulated position in Madrid (Sol and a truck parking), plus a parking and a named place in
 * Sevilla that stay off the map until the search moves there. Most tests sign in and reach the
 * search through the single product card on the HOME tab. They read the map as text through onMap
 * and drive the list, the detail card, filters, the place picker, booking dates and the date
 * selector. Two tests instead start the search from a promo-code intent or from the near-parkings
 * notification.
 */
package com.belbetec.belbetec.ui.modules.parkings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.notifications.AndroidLocalNotificationsDataSource;
import com.belbetec.belbetec.domain.entities.BookingRelease;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.BookingDatesViewModel;
import com.belbetec.belbetec.ui.modules.parkings.customviews.StartAndEndDateSelectorFragment;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.homev2.customview.ProductsCardButtonView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** The parking search, reached from the HOME tab: where, when, filters, list, map, card, promo codes. */
@RunWith(RobolectricTestRunner.class)
public class SearchParkingTest {

  private BackendServer backend;
  private long sol;
  private long truckStop;

  @Before
  public void setUp() throws Exception {
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    sol = backend.parkings.addParking("Sol", 40.4169, -3.7035);
    truckStop = backend.parkings.addParking("Truck stop", 40.4200, -3.7100);
    backend.parkings.setTruckParking(truckStop, true);
    // The truck stop's occupation is set with null as its first value, and its card later shows
    // occupation as not available.
    backend.parkings.setOccupation(truckStop, null, 40);
    backend.parkings.addParking("Sevilla centro", 37.3891, -5.9845);
    backend.parkings.addPlace("Puerta de Sevilla, Sevilla", 37.3890, -5.9840);
    // 40.4168, -3.7038 is a few tens of metres from Sol, under a kilometre from the truck stop and
    // hundreds of kilometres from Sevilla.
    android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(40.4168);
    here.setLongitude(-3.7038);
    here.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
        .simulateLocation(here);
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private SearchParkingActivity openFromHome() throws Exception {
    Activity tabs = Host.signIn("ana@example.com", "ana-secret");
    // Waits for the tab bar to become visible before reading the product cards.
    assertTrue(Host.await(() -> tabs.findViewById(R.id.lnlTabs).getVisibility() == View.VISIBLE));
    ViewGroup products = tabs.findViewById(R.id.home_tab_products);
    // Exactly one product card is shown, the parkings one, and productClicked triggers it
    // directly.
    assertEquals(1, products.getChildCount());
    ProductsCardButtonView parkings = (ProductsCardButtonView) products.getChildAt(0);
    assertTrue(Host.describe(tabs).contains(tabs.getString(R.string.home_product_parkings)));
    parkings.productClicked();
    SearchParkingActivity search = (SearchParkingActivity) Host.followNextStarted(tabs);
    // The search counts as ready once the map lists Sol.
    assertTrue(Host.await(() -> onMap(search).contains("Sol")));
    return search;
  }

  private static String onMap(Activity search) {
    // Joins the text of each child of the map view, one per line; each child is cast to TextView.
    StringBuilder out = new StringBuilder();
    ViewGroup map = search.findViewById(R.id.search_parking_mapView);
    for (int i = 0; i < map.getChildCount(); i++) {
      out.append(((TextView) map.getChildAt(i)).getText()).append('\n');
    }
    return out.toString();
  }

  @Test
  public void theHomeTabOpensTheSearchThatShowsTheParkingsAroundTheUserInMapListAndCard() throws Exception {
    SearchParkingActivity search = openFromHome();
    assertTrue(onMap(search).contains("Truck stop"));
    // Sevilla's parking is out of range of the Madrid position, so it is not on the map.
    assertFalse(onMap(search).contains("Sevilla"));

    Host.click(search, R.id.search_parking_btnList);
    RecyclerView list = search.findViewById(R.id.search_parking_recyclerView);
    // The list has two rows, the two Madrid parkings, and Sol, the nearer one, comes first.
    assertEquals(2, list.getAdapter().getItemCount());
    String rows = Host.describe(search);
    assertTrue(rows, rows.indexOf("Sol") < rows.indexOf("Truck stop"));
    Host.click(list.findViewHolderForAdapterPosition(0).itemView);
    Host.settle();
    assertEquals(View.VISIBLE, search.findViewById(R.id.search_parking_detail).getVisibility());
    // Sol's card shows its occupation formatted with 100 and 100.
    assertTrue(Host.describe(search).contains(search.getString(R.string.search_parking_occupation, 100, 100)));

    Host.click(search, R.id.search_parking_btnMap);
    ViewGroup map = search.findViewById(R.id.search_parking_mapView);
    // Child 1 of the map is the truck stop, whose card reports occupation as not available.
    Host.click(map.getChildAt(1));
    Host.settle();
    assertEquals("Truck stop", ((TextView) search.findViewById(R.id.search_parking_txtDetailName)).getText().toString());
    assertTrue(Host.describe(search).contains(search.getString(R.string.search_parking_occupation_not_available)));
  }

  @Test
  public void theTruckFilterLeavesOnlyTruckParkings() throws Exception {
    SearchParkingActivity search = openFromHome();
    Host.click(search, R.id.search_parking_btnFilters);
    assertEquals(View.VISIBLE, search.findViewById(R.id.search_parking_filters).getVisibility());
    // Turning the truck switch on and applying leaves one active filter, and the filters button
    // shows that count.
    Host.click(search, R.id.view_parking_search_filters_switchIsMowizTruckParking);
    Host.click(search, R.id.view_parking_search_filters_applyFiltersButton);
    assertTrue(Host.await(() -> !onMap(search).contains("Sol")));
    assertTrue(onMap(search).contains("Truck stop"));
    assertEquals(search.getString(R.string.search_parking_filters, 1),
        ((TextView) search.findViewById(R.id.search_parking_btnFilters)).getText().toString());
  }

  @Test
  public void aPlaceFoundByItsNameMovesTheSearchThereAndIsRememberedAsRecent() throws Exception {
    SearchParkingActivity search = openFromHome();
    Host.click(search, R.id.search_parking_txtWhere);
    // This brand offers neither airports nor train stations as places.
    String picker = Host.describe(search);
    assertFalse(picker, picker.contains(search.getString(R.string.label_airports)));
    assertFalse(picker, picker.contains(search.getString(R.string.label_train_stations)));
    Host.type(search, R.id.fragment_select_place_txtSearchPlace, "sevil");
    RecyclerView results = search.findViewById(R.id.fragment_select_place_recyclerviewResults);
    // Typing sevil yields exactly one result.
    assertTrue(Host.await(() -> results.getAdapter().getItemCount() == 1));
    Host.settle();
    View row = results.findViewHolderForAdapterPosition(0).itemView;
    // A row's left and top are relative to the RecyclerView, so the touch goes through the list at
    // the row's centre, as a finger would.
    float x = row.getLeft() + row.getWidth() / 2f;
    float y = row.getTop() + row.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    results.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    results.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    // Choosing the result moves the search to Sevilla: its parking shows, and Sol, now far away,
    // does not.
    assertTrue(Host.await(() -> onMap(search).contains("Sevilla centro")));
    assertFalse(onMap(search).contains("Sol"));

    Host.click(search, R.id.search_parking_txtWhere);
    // Reopening the picker lists that one choice under recent searches.
    assertTrue(Host.describe(search), Host.await(() -> {
      RecyclerView recent = search.findViewById(R.id.fragment_select_place_recyclerviewRecentSearchPlaces);
      return recent != null && recent.getAdapter().getItemCount() == 1;
    }));
    assertTrue(Host.describe(search).contains(search.getString(R.string.label_recent_searches)));
    // A query with no match shows the no-results message and hides the recent searches header.
    Host.type(search, R.id.fragment_select_place_txtSearchPlace, "atlantis");
    assertTrue(Host.await(() -> Host.describe(search).contains(search.getString(R.string.select_place_no_results))));
    assertFalse(Host.describe(search).contains(search.getString(R.string.label_recent_searches)));
  }

  @Test
  public void anUnknownPromoCodeIsShownAsNotValid() throws Exception {
    Host.signIn("ana@example.com", "ana-secret");
    // Starts the search with a promo code extra that the backend does not know.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchParkingActivity.class)
        .putExtra(SearchParkingActivity.PARAM_PROMO_CODE, "NOPE");
    Activity search = Host.start(intent);
    assertTrue(Host.await(() -> search.findViewById(R.id.search_parking_promoCode).getVisibility() == View.VISIBLE));
    assertTrue(Host.describe(search).contains(search.getString(R.string.search_parking_promo_code_invalid)));
  }

  @Test
  public void bookingDatesPriceTheBookableParkingsForTheDefaultThreeHours() throws Exception {
    // Sol becomes bookable at 1500 cents, and the truck stop is left unbookable.
    backend.parkings.setBookable(sol, 1500, null, null, null);
    SearchParkingActivity search = openFromHome();
    Host.click(search, R.id.search_parking_btnBooking);
    // Next and then Set dates accept the default start and end.
    Host.click(search, R.id.fragment_start_end_date_selector_btnNext);
    Host.click(search, R.id.fragment_start_end_date_selector_btnSetDates);
    String price = new CurrencyCollaborator().getMoneyAmountFormattedWithSymbol(Money.createWithEuro(1500));
    // In booking mode each map entry reads name, a middle dot, then the price or not available.
    assertTrue(Host.await(() -> onMap(search).contains("Sol · " + price)));
    assertTrue(onMap(search).contains("Truck stop · " + search.getString(R.string.search_parking_not_available)));
    assertEquals(View.VISIBLE, search.findViewById(R.id.search_parking_txtDates).getVisibility());
  }

  @Test
  public void theDateSelectorStartsAfterTheAdvanceAndLastsTheShortestStay() throws Exception {
    SearchParkingActivity search = openFromHome();
    // The same BookingRelease values feed the fragment and the view model below, so their earliest
    // start can be compared.
    StartAndEndDateSelectorFragment selector = StartAndEndDateSelectorFragment.newInstance(new BookingRelease(60, 240, null),
        null, null, false);
    // A two-slot array lets the anonymous listener hand back the dates it receives.
    Date[] chosen = new Date[2];
    selector.setListener(new StartAndEndDateSelectorFragment.Listener() {
      public void clickedSetDates(Date from, Date to) {
        chosen[0] = from;
        chosen[1] = to;
      }

      public void clickedClose() {
      }

      public void detached() {
      }
    });
    // commitNow attaches the fragment to the overlay synchronously, so its views can be found
    // right after.
    search.getSupportFragmentManager().beginTransaction().add(R.id.search_parking_overlay, selector).commitNow();
    Host.settle();
    assertEquals(View.VISIBLE, search.findViewById(R.id.fragment_start_end_date_selector_bookingRestrictionsInfoContainer).getVisibility());
    // The start step offers Next only; the end's Set dates comes with the end step.
    assertFalse(search.findViewById(R.id.fragment_start_end_date_selector_btnSetDates).isShown());
    Host.click(search, R.id.fragment_start_end_date_selector_btnNext);
    Host.click(search, R.id.fragment_start_end_date_selector_btnSetDates);
    Date earliest = new BookingDatesViewModel(null, null, new BookingRelease(60, 240, null)).getMinValidStartDate();
    // The start must be the earliest valid start plus 5 minutes, with a minute of slack, and the
    // end 240 minutes (14,400,000 ms) after the start.
    assertEquals(earliest.getTime() + 5 * 60000, chosen[0].getTime(), 60000);
    assertEquals(240 * 60000, chosen[1].getTime() - chosen[0].getTime());
  }

  @Test
  public void theNearParkingsNotificationSearchesOnlyTheAirportsOperatorsParkings() throws Exception {
    long aena = backend.parkings.addParking("Barajas P1", 40.4200, -3.7000);
    // Barajas P1 is marked with true and Airport low cost with false, and only the first is
    // expected in the notification's search.
    backend.parkings.setAirport(aena, true, "BUS");
    long other = backend.parkings.addParking("Airport low cost", 40.4210, -3.7010);
    backend.parkings.setAirport(other, false, "BUS");
    Host.signIn("ana@example.com", "ana-secret");
    Context context = RuntimeEnvironment.getApplication();
    new AndroidLocalNotificationsDataSource(context).sendLocalNotificationForNearParkings();
    Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
        .getAllNotifications().get(0);
    // The last saved intent of the content intent is the search screen, launched on top.
    Intent[] tapped = shadowOf(shown.contentIntent).getSavedIntents();
    Activity search = Host.start(tapped[tapped.length - 1]);
    assertTrue(Host.await(() -> onMap(search).contains("Barajas P1")));
    assertFalse(onMap(search).contains("Airport low cost"));
    assertFalse(onMap(search).contains("Sol"));
  }
}
