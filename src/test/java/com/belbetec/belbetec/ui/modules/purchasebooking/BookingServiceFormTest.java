/*
 * Checks that a booking's add-on service form shows one row per form field of the service and
 * hands the entered values on in field order. The test signs in against a local backend, builds a
 * parking from that backend's JSON and a service with three fields, and starts the form with both
 * as intent extras. It then fills the two text rows, taps next, and compares the presenter's
 * collected values with the expected array before checking that the form finishes.
 */
package com.belbetec.belbetec.ui.modules.purchasebooking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.gson.TimeZoneAsIdTypeAdapter;
import com.belbetec.belbetec.domain.entities.BookingService;
import com.belbetec.belbetec.domain.entities.DynamicFormField;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.presentation.modules.purchasebooking.BookingAdditionalServicesDynamicFormPresenterImp;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.NewBookingViewModel;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** The form of a booking's add-on service: one field a form field, the values handed on in order. */
@RunWith(RobolectricTestRunner.class)
public class BookingServiceFormTest {

  /**
   * Created for each test, and stopped after it whether or not the test passed.
   */
  private final BackendServer backend = new BackendServer();

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void theServiceFormShowsItsFieldsAndHandsOnTheirValuesInOrder() throws Exception {
    backend.start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    Host.signIn("ana@example.com", "ana-secret");
    // The parking comes from the backend's own JSON, read with a Gson whose hierarchy adapter also
    // covers the concrete subclasses of TimeZone that the platform returns.
    Parking parking = new GsonBuilder().registerTypeHierarchyAdapter(TimeZone.class, new TimeZoneAsIdTypeAdapter()).create()
        .fromJson(backend.parkings.parkingJson(backend.parkings.addParking("Barajas T4", 40.49, -3.59)), Parking.class);
    // Three fields in a fixed order, date then text then multiline text, so the form is expected
    // to build three rows with the date row at index 0.
    BookingService valet = new BookingService(2L, "Valet", "We park your car", Money.createWithEuro(1500), "Tell us your flight",
        List.of(new DynamicFormField(DynamicFormField.Type.DATE, "Arrival"), new DynamicFormField(DynamicFormField.Type.TEXT, "Flight"),
            new DynamicFormField(DynamicFormField.Type.MULTILINE_TEXT, "Notes")));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingAdditionalServicesDynamicFormActivity.class)
        .putExtra(BookingAdditionalServicesDynamicFormActivity.PARAM_NEW_BOOKING_VIEWMODEL,
            new NewBookingViewModel(parking, new Date(), new Date()))
        .putExtra(BookingAdditionalServicesDynamicFormActivity.PARAM_BOOKING_SERVICE, valet);
    // The form needs both extras: the booking view model for the parking it shows, and the service
    // for its fields.
    BookingAdditionalServicesDynamicFormActivity form = (BookingAdditionalServicesDynamicFormActivity) Host.start(intent);

    String shown = Host.describe(form);
    // The shown text is the failure message, so a failing run prints everything the screen
    // described.
    assertTrue(shown, shown.contains("Barajas T4") && shown.contains("Tell us your flight") && shown.contains("Notes"));
    ViewGroup fields = form.findViewById(R.id.lnlFormContainer);
    assertEquals(3, fields.getChildCount());
    ((TextView) fields.getChildAt(1).findViewById(R.id.customview_dynamic_form_text_field_txtValue)).setText("IB3166");
    ((TextView) fields.getChildAt(2).findViewById(R.id.customview_dynamic_form_text_field_txtValue)).setText("Two bags");
    Host.click(form, R.id.btnNext);
    // Values come back in field order: the date row was never set, so index 0 is null, and indexes
    // 1 and 2 hold the typed texts.
    assertArrayEquals(new Object[]{null, "IB3166", "Two bags"},
        ((BookingAdditionalServicesDynamicFormPresenterImp) form.presenter).getValues());
    assertTrue(form.isFinishing());
  }
}
