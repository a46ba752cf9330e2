/*
 * Robolectric tests that place widgets one at a time inside the HOME tab's products container of a
 * signed-in tabs screen and read the text the tab then shows. The backend holds Ana with a
 * 2000-cent wallet and a parking "Sol", whose JSON is read back into a Parking entity, with time
 * zones as ids, to build the view models. The first test checks the wallet card and its link to
 * the wallet screen, the next-contract card, the map point selector's wait view and a charging
 * point marker. The second test fills each parking detail part with data and checks the text it
 * shows. show() clears the container before each view, so each check reads one widget at a time.
 */
package com.belbetec.belbetec.ui.modules.homev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSourceImp;
import com.belbetec.belbetec.data.gson.TimeZoneAsIdTypeAdapter;
import com.belbetec.belbetec.domain.entities.ChargingPlug;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.SeasonTicket;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextContractCollaborator;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextRotationViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodCardViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.OfferedParkingPassViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingViewModelCollaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.PromoCodeViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.RotationExitInstructionsViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.SeasonTicketViewModel;
import com.belbetec.belbetec.ui.DrawableFromViewHelper;
import com.belbetec.belbetec.ui.modules.homev2.customview.MapPointSelectectorView;
import com.belbetec.belbetec.ui.modules.homev2.customview.MarkerForHomeChargingPointCreator;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ApertureMethodCardView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingContractProductsView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingCurrentStayView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.PromoCodeInDetailView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.RotationExitInstructionsView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.RotationPriceDetailView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.SelectOfferedParkingPassCell;
import com.belbetec.belbetec.ui.modules.parkings.customviews.SelectSeasonTicketCell;
import com.belbetec.belbetec.ui.modules.parkings.customviews.nextcontract.NextContractView;
import com.belbetec.belbetec.ui.modules.payments.MyWalletActivity;
import com.belbetec.belbetec.util.stringloader.AndroidStringLoader;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.TimeZone;

/** The HOME tab's widgets, and the parking detail parts that no screen holds yet, filled with data. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndParkingPartsTest {

  private BackendServer backend;
  private Activity tabs;
  /**
   * The backend's own parking as the app's entity, shared by the view models that need a Parking.
   */
  private Parking sol;

  @Before
  public void setUp() throws Exception {
    backend = new BackendServer().start();
    BackendServer.Account ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    backend.payments.addWallet(ana, "Mine", 2000, "EUR");
    // Only a name and coordinates are given, and setDetails adds the remaining fields.
    long id = backend.parkings.addParking("Sol", 40.4169, -3.7035);
    backend.parkings.setDetails(id, "Central", "910000000", "Take the lift", "Pay before leaving");
    // The same time zone adapter is registered here, so the parking's JSON becomes a Parking
    // entity the way the app reads it.
    sol = new GsonBuilder().registerTypeHierarchyAdapter(TimeZone.class, new TimeZoneAsIdTypeAdapter()).create()
        .fromJson(backend.parkings.parkingJson(id), Parking.class);
    tabs = Host.signIn("ana@example.com", "ana-secret");
    // Waits for the tab bar, so the home tab and its products container exist before any test uses
    // them.
    assertTrue(Host.await(() -> tabs.findViewById(R.id.lnlTabs).getVisibility() == View.VISIBLE));
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private String show(View view) {
    // The home tab's products container is reused as a holder, so each view is drawn inside a real
    // screen.
    ViewGroup home = tabs.findViewById(R.id.home_tab_products);
    // Clears the previous view, so the text returned belongs to this view and the tab around it.
    home.removeAllViews();
    // A fixed width of 400 px with wrap-content height gives the view a size to lay out in.
    home.addView(view, new LinearLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));
    Host.settle();
    return Host.describe(tabs);
  }

  @Test
  public void theHomeTabShowsTheWalletThatOpensAndTheNextContractCard() throws Exception {
    // The expected text comes from the app's own currency formatting of 2000 cents, so the check
    // does not depend on the locale.
    String price = new CurrencyCollaborator().getMoneyAmountFormattedWithSymbol(Money.createWithEuro(2000));
    assertTrue(Host.await(() -> Host.describe(tabs).contains(price)));
    Host.click(tabs, R.id.home_wallet_rootView);
    // The wallet card starts the wallet screen.
    assertEquals(MyWalletActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

    NextContractView next = new NextContractView(tabs);
    // A rotation at Sol starting now, with the constructor's remaining arguments left null.
    Rotation rotation = new Rotation(1L, "L1", sol, null, new ZonedDateTime(new Date(), TimeZone.getDefault()), null, null,
        null, null);
    next.fillData(new NextRotationViewModel(rotation, tabs, new LocalTimeDataSourceImp(), new NextContractCollaborator(),
        new ParkingViewModelCollaborator()));
    assertTrue(show(next).contains("Sol"));

    MapPointSelectectorView selector = new MapPointSelectectorView(tabs);
    // showWaitView and hideWaitView make the progress bar visible and then gone.
    selector.showWaitView();
    assertEquals(View.VISIBLE, selector.findViewById(R.id.map_point_selector_progressBar).getVisibility());
    selector.hideWaitView();
    assertEquals(View.GONE, selector.findViewById(R.id.map_point_selector_progressBar).getVisibility());
    // Only checks that a bitmap is made for a fast plug with the last argument set to true.
    assertNotNull(new MarkerForHomeChargingPointCreator(tabs, new DrawableFromViewHelper())
        .createBitmap(ChargingPlug.Type.FAST, true));
  }

  @Test
  public void theParkingDetailPartsShowTheirData() {
    CurrencyCollaborator currency = new CurrencyCollaborator();
    // 200 cents formatted the app's way, used as the expected price.
    String twoEuros = currency.getMoneyAmountFormattedWithSymbol(Money.createWithEuro(200));

    ParkingCurrentStayView stay = new ParkingCurrentStayView(tabs);
    stay.fillNumberPlate("1234ABC");
    assertTrue(show(stay).contains("1234ABC"));

    RotationExitInstructionsView exit = new RotationExitInstructionsView(tabs);
    exit.fillData(new RotationExitInstructionsViewModel(tabs, sol));
    assertTrue(show(exit).contains(tabs.getString(R.string.exit_with_app)));

    RotationPriceDetailView price = new RotationPriceDetailView(tabs);
    // The second value is passed as text and not checked.
    price.fillData(twoEuros, "0,10 €");
    assertTrue(show(price).contains(twoEuros));

    ApertureMethodCardView aperture = new ApertureMethodCardView(tabs);
    aperture.fillData(new ApertureMethodCardViewModel(sol, tabs, new ParkingOpeningTypeColaborator(new AndroidStringLoader(tabs))));
    // Sol is expected to open from the app, so the aperture card shows the app-opening label.
    assertTrue(show(aperture).contains(tabs.getString(R.string.parking_open_mode_app)));

    PromoCodeInDetailView promo = new PromoCodeInDetailView(tabs);
    promo.fillData(new PromoCodeViewModel("SUMMER", "10% off"));
    assertTrue(show(promo).contains("SUMMER"));

    // A "Monthly" ticket at 9000 cents, its third field null, with two null view model arguments.
    SeasonTicketViewModel seasonTicket = new SeasonTicketViewModel(new SeasonTicket(3L, "Monthly", Money.createWithEuro(9000),
        null), null, null, tabs, currency);
    SelectSeasonTicketCell seasonTicketCell = new SelectSeasonTicketCell(tabs);
    seasonTicketCell.fillData(seasonTicket);
    assertTrue(show(seasonTicketCell).contains("Monthly"));
    ParkingContractProductsView products = new ParkingContractProductsView(tabs);
    // The product view is given true, false and the ticket, and is expected to show the ticket's
    // monthly price as worked out for a promo.
    products.fillData(true, false, seasonTicket);
    assertTrue(show(products).contains(seasonTicket.getPriceMonthCalculatedForPromo()));

    SelectOfferedParkingPassCell pass = new SelectOfferedParkingPassCell(tabs);
    // A pass offer with id 4, priced at 200 cents.
    pass.fillData(new OfferedParkingPassViewModel(4L, "Ten entries", "Any day", Money.createWithEuro(200), currency));
    assertTrue(show(pass).contains("Ten entries"));
  }
}
