package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.domain.entities.Country;

import java.util.List;

/**
 * Lists the countries a new user can register in.
 */
public interface GetCountriesForRegisterUseCase {

    void execute(Callback callback);

    interface Callback {
        void getCountriesForRegisterOk(List<Country> countryList);
    }
}
