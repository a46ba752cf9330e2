package com.belbetec.belbetec.data.validators;

import javax.inject.Inject;

/**
 * Plain text checks used by the form view models. A null string counts as empty.
 */
public class Validator {

    /**
     * Digits with an optional leading "+", spaces and dashes allowed between them.
     */
    private static final String PHONE_REGEX = "^\\+?[0-9][0-9 \\-]*[0-9]$";

    /**
     * Nine digits starting with 6, 7, 8 or 9, optionally preceded by the +34 / 0034 prefix.
     */
    private static final String SPANISH_PHONE_REGEX = "^((\\+|00)34)?[6789][0-9]{8}$";

    @Inject
    public Validator() {
    }

    public boolean isStringEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public boolean hasStringLength(String value, int length) {
        return value != null && value.length() == length;
    }

    /**
     * A null value has no characters, so it never exceeds the maximum.
     */
    public boolean hasStringMaxLength(String value, int maxLength) {
        return value == null || value.length() <= maxLength;
    }

    public boolean hasStringMinLength(String value, int minLength) {
        return value != null && value.length() >= minLength;
    }

    public boolean isPhoneValid(String phone) {
        return phone != null && phone.trim().matches(PHONE_REGEX);
    }

    public boolean isValidSpanishPhone(String phone) {
        return phone != null && phone.replaceAll("[ \\-]", "").matches(SPANISH_PHONE_REGEX);
    }
}
