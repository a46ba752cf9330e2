/*
 * Checks the text that ErrorTranslatorImp gives each kind of domain error, plus one end-to-end
 * case run through the launcher and login screens with no server reachable. One translator is
 * built per test instance from the Robolectric application, a MinutesItemizer and a
 * CurrencyCollaborator. Most expected values are the app's own string resources filled with the
 * same formatters' output, so the tests follow wording changes and fail only when the resource
 * chosen or its arguments differ.
 */
package com.belbetec.belbetec.ui.errorhandling.errortranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.config.ConfigImp;
import com.belbetec.belbetec.config.MowizTruckConfigImp;
import com.belbetec.belbetec.config.MowizTruckProductionConfigImp;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.WorkshopProduct;
import com.belbetec.belbetec.domain.error.BookingMinTimeNotReachedDomainError;
import com.belbetec.belbetec.domain.error.BookingPromoCodeDomainError;
import com.belbetec.belbetec.domain.error.BookingPromoCodeMinAmountDomainError;
import com.belbetec.belbetec.domain.error.PendingDebtDomainError;
import com.belbetec.belbetec.domain.error.PendingDepositDomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.error.StepsTextDomainError;
import com.belbetec.belbetec.domain.error.UpdateRequiredDomainError;
import com.belbetec.belbetec.domain.error.WorkshopBookingWrongProductForVehicleDomainError;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.util.MinutesItemizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Error messages: a failure on a screen is shown with its text; each kind of error gets its own. */
@RunWith(RobolectricTestRunner.class)
public class ErrorTranslatorImpTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final CurrencyCollaborator currency = new CurrencyCollaborator();
  /**
   * The same CurrencyCollaborator instance formats the expected amounts below, so a change in
   * currency formatting moves both sides of each comparison alike; the final constructor argument
   * is null here.
   */
  private final ErrorTranslatorImp translator = new ErrorTranslatorImp(app, new MinutesItemizer(app), currency,
      new ConfigImp(new MowizTruckConfigImp(), new MowizTruckProductionConfigImp()), null);

  /**
   * Wraps a bare kind in a SimpleDomainError, so the loops and single checks below need only the
   * kind.
   */
  private String text(SimpleDomainError.Kind kind) {
    return translator.getMessageFromError(new SimpleDomainError(kind));
  }

  /**
   * The amount is given in cents with a scale of 2, as euros(1250) for the 12.50 debt below.
   */
  private static Money euros(long cents) {
    return new Money(cents, "EUR", 2);
  }

  @Test
  public void signingInWithTheServerOutOfReachShowsTheNoConnectionText() throws Exception {
    // Starting and at once stopping the server leaves nothing to answer, so the sign-in below
    // fails on the connection and not on a server reply.
    new BackendServer().start().stop();
    Activity welcome = Host.followNextStarted(Host.startLauncher());
    Host.click(welcome, R.id.btnLogin);
    Activity login = Host.followNextStarted(welcome);
    Host.type(login, R.id.txtEmail, "ana@example.com");
    Host.type(login, R.id.txtPassword, "ana-secret");
    Host.click(login, R.id.btnLogin);

    // The failure arrives after the click returns, so the dialog is awaited rather than read at
    // once.
    assertTrue(Host.await(() -> Host.dialog().contains(app.getString(R.string.error_message_internet))));
  }

  @Test
  public void errorsThatCarryValuesShowThemInTheirText() {
    Money debt = euros(1250);
    Money threshold = euros(500);
    Money recharge = euros(2000);
    assertEquals(app.getString(R.string.error_pending_debt_with_autorecharge, currency.getMoneyAmountFormattedWithSymbolMinDecimals(debt),
            currency.getMoneyAmountFormattedWithSymbolMinDecimals(threshold), currency.getMoneyAmountFormattedWithSymbolMinDecimals(recharge)),
        translator.getMessageFromError(new PendingDebtDomainError(null, debt, threshold, recharge)));
    // The same debt with a zero threshold selects the other resource, which takes only the debt
    // and the recharge amounts: the threshold is what tells the two wordings apart.
    assertEquals(app.getString(R.string.error_pending_debt_no_autorecharge, currency.getMoneyAmountFormattedWithSymbolMinDecimals(debt),
            currency.getMoneyAmountFormattedWithSymbolMinDecimals(recharge)),
        translator.getMessageFromError(new PendingDebtDomainError(null, debt, euros(0), recharge)));

    // 1590 minutes is 1440 + 120 + 30, one day, two hours and thirty minutes, formatted by a
    // MinutesItemizer like the one the translator holds.
    assertEquals(app.getString(R.string.error_booking_min_time_not_reached, new MinutesItemizer(app).formatDaysHoursAndMinsLongFormat(1590)),
        translator.getMessageFromError(new BookingMinTimeNotReachedDomainError(1590)));
    assertEquals(app.getString(R.string.deposit_pending_error, "DEP-9"),
        translator.getMessageFromError(new PendingDepositDomainError(null, "DEP-9")));
    assertEquals(app.getString(R.string.worshop_booking_wrong_product_error, "Oil change"),
        translator.getMessageFromError(new WorkshopBookingWrongProductForVehicleDomainError(null, new WorkshopProduct(3L, "Oil change"))));
    // This error carries its text ready-made, and it comes back unchanged.
    assertEquals("Pay the first 2 hours first", translator.getMessageFromError(new StepsTextDomainError("Pay the first 2 hours first")));
    // The store link is not part of the message; only the fixed resource text is expected.
    assertEquals(app.getString(R.string.app_need_be_updated),
        translator.getMessageFromError(new UpdateRequiredDomainError(null, "https://store.example/app")));

    // Every promo-code kind except the minimum-amount one must mention the code; the
    // minimum-amount case has its own error class with an amount, checked next.
    for (BookingPromoCodeDomainError.Kind kind : BookingPromoCodeDomainError.Kind.values()) {
      if (kind != BookingPromoCodeDomainError.Kind.BOOKING_PROMO_CODE_ENOUGTH_AMOUNT) {
        assertTrue(kind.name(), translator.getMessageFromError(new BookingPromoCodeDomainError(null, kind, "SUMMER5")).contains("SUMMER5"));
      }
    }
    assertEquals(app.getString(R.string.booking_promo_code_enougth_amount, "SUMMER5", currency.getMoneyAmountFormattedWithSymbolMinDecimals(euros(3000))),
        translator.getMessageFromError(new BookingPromoCodeMinAmountDomainError(null, "SUMMER5", euros(3000))));
    // A null error yields an empty string rather than an exception.
    assertEquals("", translator.getMessageFromError(null));
  }

  @Test
  public void everySimpleKindHasAWholeTextSharedOnlyWhereTheCasesAreOne() {
    // Each simple kind must give a non-empty text with no '%' left over; a leftover '%' would mean
    // a placeholder in the resource was never filled, as with a %s resource read without
    // arguments.
    for (SimpleDomainError.Kind kind : SimpleDomainError.Kind.values()) {
      String text = text(kind);
      assertFalse(kind.name(), text.isEmpty());
      assertFalse(kind.name() + ": " + text, text.contains("%"));
    }
    // The fine-invalid text is a resource with an argument, filled with a fixed contact value.
    assertEquals(app.getString(R.string.fine_invalid, "support@belbetec.example"), text(SimpleDomainError.Kind.FINE_INVALID));
    // The parking-full kind reuses the general booking-not-available text.
    assertEquals(app.getString(R.string.booking_not_available), text(SimpleDomainError.Kind.BOOKING_NOT_AVAILABLE_PARKING_FULL));
    // The two device kinds share one text, whereas the two password-mismatch kinds checked last
    // must differ: the login and the edit cases get separate wording.
    assertEquals(text(SimpleDomainError.Kind.CONNECT_DEVICE_ERROR), text(SimpleDomainError.Kind.DEVICE_NOT_FOUND));
    assertEquals(app.getString(R.string.error_unknown_message), text(SimpleDomainError.Kind.UNKNOWN));
    assertFalse(text(SimpleDomainError.Kind.PASSWORD_LOGIN_MISSMATCH).equals(text(SimpleDomainError.Kind.PASSWORD_EDIT_MISSMATCH)));
  }
}
