/*
 * Wraps a domain Country for the country pickers, taking the name from it and choosing a flag
 * drawable.
 */
package com.belbetec.belbetec.presentation.modules.auth.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Country;

import java.io.Serializable;

/**
 * A country shown in the country pickers: its name and its flag.
 */
public class CountryViewModel implements Serializable {

    private final Country country;

    public CountryViewModel(Country country) {
        this.country = country;
    }

    public Country getCountry() {
        return country;
    }

    public String getName() {
        return country.getName();
    }

    /**
     * Only Spain and Andorra have their own flag drawable. Every other country falls back to
     * flag_generic.
     */
    public int getImgFlagResourceId() {
        if (country.isCountry(Country.Countries.SPAIN)) {
            return R.drawable.flag_es;
        }
        if (country.isCountry(Country.Countries.ANDORRA)) {
            return R.drawable.flag_ad;
        }
        return R.drawable.flag_generic;
    }
}
