/*
 * Builds the truck brand's terms page URL by appending the lower-cased country code to a fixed
 * base.
 */
package com.belbetec.belbetec.config;

import com.belbetec.belbetec.domain.entities.Country;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The truck brand publishes one terms page per country, under the country code.
 */
public class MowizTruckTermOfServiceUrlHelperImp implements TermOfServiceUrlHelper {

    private static final String TERMS_OF_SERVICE_URL = "https://www.belbetec.example/legal/terms";

    @Inject
    public MowizTruckTermOfServiceUrlHelperImp() {
    }

    @Override
    public String getTermsOfServiceUrl(Country country) {
        // A null country, or one with a null or empty code, gets the base page. With code "ES" the
        // result ends in "/legal/terms/es". Locale.ROOT keeps the lower-casing the same on any
        // device locale.
        if (country == null || country.getCode() == null || country.getCode().isEmpty()) {
            return TERMS_OF_SERVICE_URL;
        }
        return TERMS_OF_SERVICE_URL + "/" + country.getCode().toLowerCase(Locale.ROOT);
    }
}
