package com.belbetec.belbetec.data.validators.taxid;

import com.belbetec.belbetec.data.validators.Validator;

import javax.inject.Inject;

/**
 * This class is used to validate Tax Ids in Spain
 *
 * We will consider CIFs, NIFs and their deviations
 *
 */

public class TaxIdSpainValidator {

    private static String CIF_REGEX = "^([ABCDEFGHJKLMNPQRSUVW])(\\d{7})([0-9A-J])$";
    private static String DNI_REGEX = "^(\\d{8})([A-Z])$";
    private static String NIE_REGEX = "^[XYZ]\\d{7,8}[A-Z]$";

    Validator validator;

    @Inject
    public TaxIdSpainValidator(Validator validator) {
        this.validator = validator;
    }

    /**
     * Validates if the supplied param is a valid Tax ID in Spain.
     * We consider CIF, NIF and NIE
     */
    public boolean isValidTaxId(String taxId) {
        // Each check uppercases its input first, so lowercase letters are accepted; a null taxId
        // throws NullPointerException.
        return isValidCif(taxId) || isValidNie(taxId) || isValidDni(taxId);
    }

    /**
     * Validates if the taxId is a valid SPANISH CIF
     */
    public boolean isValidCif (String taxId) {
        // Only the pattern is checked here; the control character is not computed.
        return taxId.toUpperCase().matches(CIF_REGEX);
    }

    /**
     * Validates if the taxId is a valid SPANISH NIF
     * DNI validation + NIE validation
     */
    public boolean isValidNif (String taxId) {
        return isValidDni(taxId) || isValidNie(taxId);
    }

    /**
     * Validates if the taxId is a valid SPANISH DNI
     */
    public boolean isValidDni(String taxId) {
        if(taxId.toUpperCase().matches(DNI_REGEX)) {
            return isValidLetter(taxId);
        }
        return false;
    }

    /**
     * Validates if the taxId is a valid SPANISH NIE
     */
    public boolean isValidNie(String taxId) {
        if(taxId.toUpperCase().matches(NIE_REGEX)) {
            return isValidLetter(replaceNiePrefixForDniLetterValidation(taxId));
        }
        return  false;
    }

    /**
     * The NIE, in case it starts with X, Y or Z will be replaced for 0, 1 or 2, since this is how
     * it's intended to be used in DNI letter calculation
     */
    private String replaceNiePrefixForDniLetterValidation(String taxId) {
        taxId = taxId.toUpperCase();
        String nieFirstLetter = taxId.substring(0, 1);
        // The NIE regex already guarantees X, Y or Z here, so the index is always 0, 1 or 2 and
        // the length is unchanged; X1234567L becomes 01234567L.
        String nieLetterIndex = String.valueOf("XYZ".indexOf(nieFirstLetter));
        taxId = taxId.replaceFirst(nieFirstLetter, nieLetterIndex);
        return taxId;
    }

    /**
     * Validates if the last letter of the NIF is valid
     *
     * This validation is used by DNI and NIE validations
     * since they both have letters and numbers to determine
     * the letter.
     */
    public boolean isValidLetter(String nif) {
        nif = nif.toUpperCase();
        boolean result = false;

        //If the length is wrong the validation fails
        if (validator.hasStringLength(nif, 9)) {
            //verify that the 8 first digits are numbers
            for (int i = 0; i < nif.length() - 1; i++) {
                // Every character except the control letter must be a digit.
                if(!Character.isDigit(nif.charAt(i))) {
                    return false;
                }
            }

            // Eight digits stay below 2^31, so they fit an int. The remainder 0..22 indexes the
            // 23-letter table; for example 12345678 % 23 = 14, which gives Z, so 12345678Z passes.
            int module = new Integer(nif.substring(0, 8)) % 23;
            if (Character.valueOf(nif.charAt(8)) == Character.valueOf("TRWAGMYFPDXBNJZSQVHLCKE".charAt(module))) {
                result = true;
            }
        }

        return result;
    }
}
