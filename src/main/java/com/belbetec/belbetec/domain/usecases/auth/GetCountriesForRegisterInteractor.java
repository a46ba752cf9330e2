/*
 * Delivers the list of countries a new user can register in. execute stores the callback in a
 * parameter map and hands it to runOnBackground, and run reads it back, asks CountryModel for the
 * list and posts it to the callback through getMainThread(). The lookup runs on the background
 * path and the answer is delivered on the main thread. There is no error callback, so whatever
 * list CountryModel returns is passed on unchanged.
 */
package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.auth.model.CountryModel;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GetCountriesForRegisterInteractor extends BaseInteractor implements GetCountriesForRegisterUseCase {

    /**
     * execute and run both use this key, so the callback stored in one is the one found in the
     * other.
     */
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final CountryModel countryModel;

    @Inject
    public GetCountriesForRegisterInteractor(MainThread mainThread, Executor executor, CountryModel countryModel) {
        super(mainThread, executor);
        this.countryModel = countryModel;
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
        List<Country> result = countryModel.getCountriesForRegister();
        notifyOk(callback, result);
    }

    private void notifyOk(Callback callback, List<Country> result) {
        getMainThread().post(() -> callback.getCountriesForRegisterOk(result));
    }
}
