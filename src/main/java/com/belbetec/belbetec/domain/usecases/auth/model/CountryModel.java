package com.belbetec.belbetec.domain.usecases.auth.model;

import com.belbetec.belbetec.domain.entities.Country;

import java.util.List;

/**
 * Brand-specific list of the countries a new user can register in.
 */
public interface CountryModel {

    List<Country> getCountriesForRegister();
}
