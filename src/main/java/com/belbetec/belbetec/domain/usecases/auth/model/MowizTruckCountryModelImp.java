package com.belbetec.belbetec.domain.usecases.auth.model;

import com.belbetec.belbetec.domain.entities.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The truck brand registers users in Spain only. Country names are given in the device language.
 */
public class MowizTruckCountryModelImp implements CountryModel {

    @Inject
    public MowizTruckCountryModelImp() {
    }

    @Override
    public List<Country> getCountriesForRegister() {
        List<Country> countries = new ArrayList<>();
        countries.add(createCountry(Country.Countries.SPAIN));
        return countries;
    }

    private Country createCountry(Country.Countries knownCountry) {
        // Only the code is sent on registration; the server assigns the id and the payment gateway.
        String code = knownCountry.getCode();
        return new Country(null, code, new Locale("", code).getDisplayCountry(), null);
    }
}
