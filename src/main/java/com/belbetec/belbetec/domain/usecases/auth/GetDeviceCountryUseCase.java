package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.domain.entities.Country;

/**
 * Finds the supported country that matches the device's region.
 */
public interface GetDeviceCountryUseCase {

    void execute(Callback callback);

    interface Callback {
        void getDeviceCountryOk(Country country);

        void deviceCountryNotMatchWithSupportedCountries();
    }
}
