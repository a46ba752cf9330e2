/*
 * Works out which registrable country the device locale points at. run takes the locale tag from
 * DeviceInfoDataSource, cuts out its region and compares that region, ignoring case, with each
 * code from CountryModel. The first match goes to getDeviceCountryOk. A missing locale, a tag with
 * no region, or no match at all goes to deviceCountryNotMatchWithSupportedCountries. Both outcomes
 * are posted through getMainThread().
 */
package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource;
import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.auth.model.CountryModel;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Matches the region of the device locale (e.g. "ES" in "es-ES") against the countries a user can
 * register in.
 */
public class GetDeviceCountryInteractor extends BaseInteractor implements GetDeviceCountryUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final CountryModel countryModel;
    private final DeviceInfoDataSource deviceInfoDataSource;

    @Inject
    public GetDeviceCountryInteractor(MainThread mainThread, Executor executor, CountryModel countryModel,
                                      DeviceInfoDataSource deviceInfoDataSource) {
        super(mainThread, executor);
        this.countryModel = countryModel;
        this.deviceInfoDataSource = deviceInfoDataSource;
    }

    @Override
    public void execute(Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        Country country = findSupportedCountry(getDeviceRegion());
        if (country != null) {
            getMainThread().post(() -> callback.getDeviceCountryOk(country));
        } else {
            getMainThread().post(() -> callback.deviceCountryNotMatchWithSupportedCountries());
        }
    }

    /**
     * The region is the part after the first separator of the RFC 3066 tag; null when the tag has
     * no region.
     */
    private String getDeviceRegion() {
        String locale = deviceInfoDataSource.getLocaleRfc3066();
        if (locale == null) {
            return null;
        }
        // Splitting on both hyphen and underscore means "es-ES" and "es_ES" both give ["es", "ES"]
        // and so the region "ES". A bare "es" gives only one part, so the method returns null.
        String[] parts = locale.split("[-_]");
        return parts.length > 1 ? parts[1] : null;
    }

    private Country findSupportedCountry(String region) {
        // A null region ends the search at once, before the list is fetched, so it counts as no
        // match rather than failing.
        if (region == null) {
            return null;
        }
        for (Country country : countryModel.getCountriesForRegister()) {
            // Because of equalsIgnoreCase, a lower-case region such as "es" still matches the code
            // "ES". If two countries shared a code, the first one in list order would win.
            if (region.equalsIgnoreCase(country.getCode())) {
                return country;
            }
        }
        return null;
    }
}
