/*
 * Tests the Spanish tax id validator both inside the invoice form view model and on its own.
 * invoiceForm builds a form with every other field filled, so the outcome depends only on the tax
 * id and the country. The second test runs lists of ids through isValidTaxId, then through the
 * narrower isValidNif and isValidDni.
 */
package com.belbetec.belbetec.data.validators.taxid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belbetec.belbetec.data.validators.Validator;
import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.entities.InvoiceData;
import com.belbetec.belbetec.presentation.modules.account.InvoiceDataViewModel;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.TaxIdCollaborator;
import com.belbetec.belbetec.util.stringloader.AndroidStringLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Spanish tax ids: the invoice form's check, and the NIF (DNI, NIE) and CIF rules. */
@RunWith(RobolectricTestRunner.class)
public class TaxIdSpainValidatorTest {

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The same validator instance is used by the form's TaxIdValidator and by the direct checks
   * below.
   */
  private final TaxIdSpainValidator spain = new TaxIdSpainValidator(new Validator());

  private InvoiceDataViewModel invoiceForm(String taxId, Country country) {
    InvoiceDataViewModel form = new InvoiceDataViewModel(
        new InvoiceData("Ana Ruiz", "Calle Mayor 1", taxId, "Madrid", "28013", "600123456", null), country,
        new Validator(), new TaxIdValidator(spain), new TaxIdCollaborator(new AndroidStringLoader(app)), app);
    // A province is selected so that the single expected error is the tax id one.
    form.setProvinceSelectedId(28L);
    return form;
  }

  @Test
  public void theInvoiceFormRefusesAWrongSpanishTaxIdWithItsMessageOnly() {
    Country spainCountry = new Country(1L, "ES", "Spain", null);
    // The expected text comes from the collaborator for the same country, so the test follows any
    // change in wording.
    String message = new TaxIdCollaborator(new AndroidStringLoader(app)).getTaxIdValidationMessage(spainCountry);

    InvoiceDataViewModel wrong = invoiceForm("12345678A", spainCountry);
    assertFalse(wrong.isValid());
    assertEquals(1, wrong.getErrorMessages().size());
    assertEquals(message, wrong.getErrorMessages().get(0));

    // Surrounding spaces are accepted, and with Andorra the Spanish check is not applied, so even
    // a wrong control letter passes.
    assertTrue(invoiceForm(" 12345678Z ", spainCountry).isValid());
    assertTrue(invoiceForm("12345678A", new Country(2L, "AD", "Andorra", null)).isValid());
  }

  @Test
  public void nifNieAndCifAreCheckedByTheirOwnRules() {
    // NIF: 12345678 divided by 23 leaves 14, and the 15th letter of the control series is Z. NIEs
    // read X, Y, Z as 0, 1, 2, so X1234567L is checked as 01234567. Case is ignored, and the CIFs
    // here start with A or B.
    String[] valid = {"12345678Z", "12345678z", "87654321X", "X1234567L", "y1234567x", "Z1234567R", "B12345678", "A1234567J"};
    for (String taxId : valid) {
      assertTrue(taxId, spain.isValidTaxId(taxId));
    }
    // Refused are a wrong control letter, 7 or 9 digits, a mismatched NIE letter, a leading W or
    // I, a CIF of wrong length or wrong control character, letters in place of digits, and the
    // empty string.
    String[] invalid = {"12345678A", "1234567Z", "123456789Z", "X1234567A", "Z1234567L", "W1234567L", "I12345678",
        "B1234567", "B123456789", "B1234567K", "ABCDEFGHZ", ""};
    for (String taxId : invalid) {
      assertFalse(taxId, spain.isValidTaxId(taxId));
    }
    // isValidNif accepts both DNI and NIE but not a CIF, while isValidDni refuses the NIE form.
    assertTrue(spain.isValidNif("X1234567L"));
    assertTrue(spain.isValidNif("12345678Z"));
    assertFalse(spain.isValidNif("B12345678"));
    assertFalse(spain.isValidDni("X1234567L"));
  }
}
