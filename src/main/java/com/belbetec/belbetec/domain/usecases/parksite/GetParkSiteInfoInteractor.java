/*
 * Reads the saved park site from the key chain data source and reports it on the main thread.
 * execute only wraps the callback for runOnBackground. run reads once, then posts exactly one of
 * two callbacks: noParkSiteInfo or getParkSiteInfoOk.
 */
package com.belbetec.belbetec.domain.usecases.parksite;

import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.domain.entities.ParkSiteInfo;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The park site lives only on the device. Nothing stored, or a store that cannot be read, both
 * mean there is no park site.
 */
public class GetParkSiteInfoInteractor extends BaseInteractor implements GetParkSiteInfoUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final KeyChainDataSource keyChainDataSource;

    @Inject
    public GetParkSiteInfoInteractor(MainThread mainThread, Executor executor, KeyChainDataSource keyChainDataSource) {
        super(mainThread, executor);
        this.keyChainDataSource = keyChainDataSource;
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
        // Starts as null so that a thrown KeyChainDataSourceError leaves it null and the method
        // falls into the no-site branch.
        ParkSiteInfo parkSiteInfo = null;
        try {
            parkSiteInfo = keyChainDataSource.getParkSiteInfo(new NotNullCriteria());
        } catch (KeyChainDataSourceError nothingStored) {
            // Reported below as no park site.
        }
        if (parkSiteInfo == null) {
            // Returning here keeps getParkSiteInfoOk from also being posted.
            getMainThread().post(callback::noParkSiteInfo);
            return;
        }
        // A copy is needed because parkSiteInfo is reassigned above, so it is not effectively
        // final and the lambda cannot capture it.
        ParkSiteInfo found = parkSiteInfo;
        getMainThread().post(() -> callback.getParkSiteInfoOk(found));
    }
}
