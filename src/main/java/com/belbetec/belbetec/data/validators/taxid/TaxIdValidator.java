package com.belbetec.belbetec.data.validators.taxid;

import javax.inject.Inject;

/**
 * Validates a tax id with the rules of the country it belongs to. Spain ("ES") is checked with
 * TaxIdSpainValidator; for other countries only a non-blank value is required, since no national
 * rule is known for them.
 */
public class TaxIdValidator {

    private static final String SPAIN_COUNTRY_CODE = "ES";

    private TaxIdSpainValidator taxIdSpainValidator;

    @Inject
    public TaxIdValidator(TaxIdSpainValidator taxIdSpainValidator) {
        this.taxIdSpainValidator = taxIdSpainValidator;
    }

    public boolean isValidIdForCountry(String taxId, String countryCode) {
        if (taxId == null || taxId.trim().isEmpty()) {
            return false;
        }
        if (SPAIN_COUNTRY_CODE.equalsIgnoreCase(countryCode)) {
            return taxIdSpainValidator.isValidTaxId(taxId.trim());
        }
        return true;
    }
}
