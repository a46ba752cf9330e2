/*
 * Tests the VIA-T screens under Robolectric against a backend started per test, in which Ana has
 * two euro wallets, each with a card. Tests reach the VIA-T menu by running the side menu's
 * command directly. They add devices, vehicles, transits and parkings to the backend as each test
 * needs. Unlike the vehicle helpers, find here matches text by containment, and tap always sends a
 * touch to the enclosing RecyclerView row. That is needed for lists that act on touch events
 * rather than clicks. The parking tests set a simulated GPS fix and feed the province picker's
 * result in by hand, without running the picker screen.
 */
package com.belbetec.belbetec.ui.modules.viat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.account.SelectProvinceActivity;
import com.belbetec.belbetec.ui.modules.menu.actioncommands.ViatMenuActionCommand;
import com.belbetec.belbetec.ui.modules.parkings.SearchViatParkingsActivity;
import com.belbetec.belbetec.ui.modules.payments.PagateliaTollMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.customviews.MobeCell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

/** VIA-T toll devices: the menu, a device's detail and transits, its wallet, and the parkings that take them. */
@RunWith(RobolectricTestRunner.class)
public class ViatTest {

  private BackendServer backend;
  private BackendServer.Account ana;
  /**
   * Wallet ids, checked later against the wallet the backend records for a device.
   */
  private long home;
  private long work;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendServer().start();
    ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    home = backend.payments.addWallet(ana, "Home", 5000, "EUR");
    work = backend.payments.addWallet(ana, "Work", 8000, "EUR");
    backend.payments.addCard(home, "VISA", "4242", 12, 2040);
    backend.payments.addCard(work, "VISA", "1111", 12, 2040);
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** Signs Ana in and opens the VIA-T menu with the command of the side menu's option. */
  private static Activity openMenu(Activity tabs) throws Exception {
    // Running the command starts the VIA-T screen, which followNextStarted returns. Calling it
    // again starts a new, freshly loaded menu.
    new ViatMenuActionCommand(tabs).execute();
    return Host.followNextStarted(tabs);
  }

  private static boolean shows(Activity activity, String text) {
    // Returns false instead of failing when the text never appears, so callers wrap it in
    // assertTrue.
    return Host.await(() -> Host.describe(activity).contains(text));
  }

  /** Taps the row that shows this text, as a finger does (lists that read touches). */
  private static void tap(View root, String text) {
    View view = find(root, text);
    // Climbs from the matched text to the row that is a direct child of a RecyclerView.
    while (!(view.getParent() instanceof RecyclerView)) {
      view = (View) view.getParent();
    }
    // The touch point is the row's centre in its parent's coordinates, for example left 0 and
    // width 1080 give x 540. The touch is therefore sent to the parent list.
    float x = view.getLeft() + view.getWidth() / 2f;
    float y = view.getTop() + view.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    ((View) view.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    ((View) view.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    // The up event comes 50 ms after the down, which makes the pair a tap for the list's touch
    // handling.
    Host.settle();
  }

  private static View find(View view, String text) {
    // Matches on containment and returns the first shown hit in depth-first order, so "Toll 2"
    // would also match "Toll 25".
    if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Taps the device's cell of the menu's list and follows to its detail. */
  private static Activity openDetail(Activity menu, String pan) throws Exception {
    View cell = find(menu.getWindow().getDecorView(), pan);
    // Climbs from the device's PAN text to the MobeCell that holds it, which is what takes the
    // click.
    while (!(cell instanceof MobeCell)) {
      cell = (View) cell.getParent();
    }
    Host.click(cell);
    return Host.followNextStarted(menu);
  }

  private static void clickCombo(Activity activity, int comboId) {
    Host.click(activity.findViewById(comboId).findViewById(R.id.customview_combo_displayer_txtContent));
    Host.settle();
  }

  private static View sheet() {
    // Read again on each call because every picker opens its own new dialog.
    return ShadowDialog.getLatestDialog().getWindow().getDecorView();
  }

  @Test
  public void theMenuShowsThePromotionWithoutDevicesAndTheDevicesOnceThereAreSome() throws Exception {
    Activity tabs = Host.signIn("ana@example.com", "ana-secret");
    Activity promo = openMenu(tabs);
    // With no devices yet, the menu shows the promotion instead of a list.
    assertTrue(shows(promo, promo.getString(R.string.viat_promo_title)));

    // The device is added after sign-in, so a new menu has to be opened to see it.
    backend.viat.addMobe(ana, "PAN-0001", true, home);
    Activity menu = openMenu(tabs);
    assertTrue(shows(menu, "PAN-0001"));
    String shown = Host.describe(menu);
    assertTrue(shown.contains(menu.getString(R.string.viat_status_active)));
    // The device has no vehicle yet, so its cell shows the no-vehicle label.
    assertTrue(shown.contains(menu.getString(R.string.label_no_vehicle)));
    assertFalse(shown.contains(menu.getString(R.string.viat_promo_title)));
  }

  @Test
  public void theDetailShowsTheDeviceAndChangesItsWalletAndVehicle() throws Exception {
    long mobe = backend.viat.addMobe(ana, "PAN-0001", true, home);
    long truck = backend.vehicles.addVehicle(ana, "1234ABC");
    Activity menu = openMenu(Host.signIn("ana@example.com", "ana-secret"));
    assertTrue(shows(menu, "PAN-0001"));
    Activity detail = openDetail(menu, "PAN-0001");
    assertTrue(shows(detail, "PAN-0001"));
    String shown = Host.describe(detail);
    assertTrue(shown.contains("Home"));
    assertTrue(shown.contains(detail.getString(R.string.viat_status_active_explain)));
    // The current calendar year plus one must appear somewhere in the detail.
    assertTrue(shown.contains(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1)));

    clickCombo(detail, R.id.comboDisplayeWallet);
    assertTrue(Host.await(() -> Host.dialog().contains("Work")));
    tap(sheet(), "Work");
    Host.click(sheet().findViewById(R.id.fragment_select_wallet_btnSelectWallet));
    assertTrue(shows(detail, "Work"));
    // The wallet change is also checked in the backend, not only on screen.
    assertEquals(work, backend.viat.walletId(mobe));

    clickCombo(detail, R.id.comboDisplayeVehicle);
    assertTrue(Host.await(() -> Host.dialog().contains("1234ABC")));
    tap(sheet(), "1234ABC");
    Host.click(sheet().findViewById(R.id.dialog_fragment_select_vehicle_btnSelectVehicle));
    assertTrue(shows(detail, "1234ABC"));
    // vehicleId is compared as an object, so the expected id is boxed.
    assertEquals(Long.valueOf(truck), backend.viat.vehicleId(mobe));
  }

  @Test
  public void theTransitsOfADeviceComePageByPage() throws Exception {
    long mobe = backend.viat.addMobe(ana, "PAN-0001", true, home);
    for (int i = 1; i <= 25; i++) {
      // Each addition must succeed, so that exactly 25 transits exist.
      assertTrue(backend.viat.addTransit(mobe, 100, "Toll " + i));
    }
    Activity menu = openMenu(Host.signIn("ana@example.com", "ana-secret"));
    assertTrue(shows(menu, "PAN-0001"));
    Activity detail = openDetail(menu, "PAN-0001");
    assertTrue(shows(detail, "PAN-0001"));
    Host.click(detail, R.id.btnViatTransits);
    Activity transits = Host.followNextStarted(detail);
    RecyclerView list = transits.findViewById(R.id.recyclerView);
    // The first page holds 20 transits, and Toll 25, the last added, is among them.
    assertTrue(Host.await(() -> list.getAdapter().getItemCount() == 20));
    assertTrue(Host.describe(transits).contains("Toll 25"));
    tap(transits.getWindow().getDecorView(), "Toll 25");
    // The tap only needs to start the toll movement detail, so the started intent is checked
    // without following it.
    assertEquals(PagateliaTollMovementDetailActivity.class.getName(),
        shadowOf(transits).getNextStartedActivity().getComponent().getClassName());

    // Scrolling well past the end loads the next page, bringing the total to 25.
    list.scrollBy(0, 100000);
    assertTrue(Host.await(() -> list.getAdapter().getItemCount() == 25));
  }

  @Test
  public void theWalletChosenForADeviceIsHandedBack() throws Exception {
    Activity tabs = Host.signIn("ana@example.com", "ana-secret");
    Intent intent = new Intent(tabs, WalletSelectorForMobeActivity.class)
        .putExtra(WalletSelectorForMobeActivity.PARAM_PRESELECT_WALLET_ID, home);
    // The selector is started directly, with Home preselected, which is why Next is enabled before
    // any tap.
    Activity selector = Host.start(intent);
    assertTrue(shows(selector, "Work"));
    assertTrue(selector.findViewById(R.id.btnNext).isEnabled());

    tap(selector.getWindow().getDecorView(), "Work");
    Host.click(selector, R.id.btnNext);
    assertTrue(selector.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
    // A missing extra would give -1, which cannot equal the Work id.
    assertEquals(work, shadowOf(selector).getResultIntent()
        .getLongExtra(WalletSelectorForMobeActivity.RESULT_PARAM_WALLET_SELECTED_ID, -1));
  }

  /** Opens the search of the parkings that take VIA-T from the menu, the user at the Puerta del Sol. */
  private SearchViatParkingsActivity openSearch() throws Exception {
    Location sol = new Location(LocationManager.GPS_PROVIDER);
    sol.setLatitude(40.4168);
    sol.setLongitude(-3.7038);
    sol.setTime(System.currentTimeMillis());
    Activity menu = openMenu(Host.signIn("ana@example.com", "ana-secret"));
    // The fix is simulated after the menu opens, before the parking search starts.
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
        .simulateLocation(sol);
    // Ana has no devices, so the menu shows the promotion, and the parkings button sits inside it.
    assertTrue(shows(menu, menu.getString(R.string.viat_promo_title)));
    Host.click(menu, R.id.customview_mobe_promo_btnParkingsWithViat);
    return (SearchViatParkingsActivity) Host.followNextStarted(menu);
  }

  @Test
  public void theParkingsNearTheUserAreListedAndShownOnTheMapPager() throws Exception {
    // Retiro lies about 1.6 km east of the simulated fix and Sol about 30 m away, which is why Sol
    // must be listed first.
    long far = backend.parkings.addParking("Retiro", 40.4153, -3.6845);
    long near = backend.parkings.addParking("Sol", 40.4170, -3.7036);
    // Plaza Mayor gets no opening type and is expected to stay out of the list. Sants is in
    // Barcelona, far from the fix.
    long gate = backend.parkings.addParking("Plaza Mayor", 40.4155, -3.7074);
    long barcelona = backend.parkings.addParking("Sants", 41.3791, 2.1404, "Sants", 8, 3, 100, 100);
    backend.parkings.setOpeningType(far, "VIA_T_ONLY_EXIT", null);
    backend.parkings.setOpeningType(near, "VIA_T_ENTRANCE_AND_EXIT", null);
    backend.parkings.setOpeningType(barcelona, "VIA_T_ENTRANCE_AND_EXIT", null);
    SearchViatParkingsActivity search = openSearch();
    assertTrue(shows(search, "Retiro"));
    String shown = Host.describe(search);
    assertTrue(shown.contains(search.getString(R.string.near_to_me)));
    assertTrue(shown.indexOf("Sol") < shown.indexOf("Retiro"));
    assertFalse(shown.contains("Plaza Mayor"));
    assertFalse(shown.contains("Sants"));

    Host.click(search, R.id.btnMap);
    View pager = search.findViewById(R.id.recyclerView_parkings);
    assertTrue(Host.await(() -> pager != null && pager.isShown()));
    RecyclerView cards = (RecyclerView) pager;
    assertEquals(2, cards.getAdapter().getItemCount());
    // The map's first card must be the nearest parking.
    assertEquals(near, cards.getAdapter().getItemId(0));
    Host.click(search, R.id.view_parkings_viat_btnClose);
    // Closing removes the card pager from the view tree entirely, not just from sight.
    assertTrue(Host.await(() -> search.findViewById(R.id.recyclerView_parkings) == null));
  }

  @Test
  public void aProvinceIsSearchedWithAndWithoutResults() throws Exception {
    long barcelona = backend.parkings.addParking("Sants", 41.3791, 2.1404, "Sants", 8, 3, 100, 100);
    backend.parkings.setOpeningType(barcelona, "VIA_T_ENTRANCE_AND_EXIT", null);
    SearchViatParkingsActivity search = openSearch();
    assertTrue(Host.await(() -> Host.describe(search).contains(search.getString(R.string.near_to_me))));
    // With no VIA-T parking near the fix, the map button stays hidden.
    assertFalse(search.findViewById(R.id.btnMap).isShown());

    Host.click(search, R.id.btnSearchByProvince);
    // The picker is not run; its intent and request code are checked here and reused to feed the
    // result back.
    ShadowActivity.IntentForResult picker = shadowOf(search).getNextStartedActivityForResult();
    assertNotNull(picker);
    assertEquals(SelectProvinceActivity.class.getName(), picker.intent.getComponent().getClassName());
    assertEquals(SearchViatParkingsActivity.RESULT_PROVINCE_SELECTED_CODE, picker.requestCode);

    // Province 8 is the same number passed when Sants was added.
    chooseProvince(search, picker.intent, 8, "Barcelona");
    assertTrue(shows(search, "Sants"));
    assertTrue(Host.describe(search).contains("Barcelona"));
    assertTrue(search.findViewById(R.id.btnMap).isShown());
    assertFalse(Host.describe(search).contains(search.getString(R.string.viat_parkings_none)));

    // No parking was added for province 50, so the screen shows the no-parkings text and hides the
    // map button.
    chooseProvince(search, picker.intent, 50, "Zaragoza");
    assertTrue(shows(search, "Zaragoza"));
    assertFalse(Host.describe(search).contains("Sants"));
    assertTrue(Host.describe(search).contains(search.getString(R.string.viat_parkings_none)));
    assertFalse(search.findViewById(R.id.btnMap).isShown());
  }

  /** The province picker's result, as SelectProvinceActivity's finishAndSendResult hands it back. */
  private static void chooseProvince(Activity search, Intent picker, long id, String name) {
    // The extras use the key names the picker hands back, spelled as they stand.
    Intent result = new Intent().putExtra("provinceSelectedIdd", id).putExtra("provinceSelectedName", name);
    shadowOf(search).receiveResult(picker, Activity.RESULT_OK, result);
    Host.settle();
  }
}
