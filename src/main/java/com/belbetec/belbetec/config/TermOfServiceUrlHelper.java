package com.belbetec.belbetec.config;

import com.belbetec.belbetec.domain.entities.Country;

/**
 * Gives the terms of service (and privacy) page for a country.
 */
public interface TermOfServiceUrlHelper {

    /**
     * @param country may be null when none is known yet; the general page is returned then
     */
    String getTermsOfServiceUrl(Country country);
}
