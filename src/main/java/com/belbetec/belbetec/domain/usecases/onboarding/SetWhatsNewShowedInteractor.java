/*
 * Records that the what's new screen was shown for the installed version, then reports completion
 * through the main thread. The version comes from AppDataSource, the same source
 * NeedsToShowWhatsNewInteractor reads. The flag is therefore stored under the key that check looks
 * up. execute and run share the callback through a map keyed by the constant below.
 */
package com.belbetec.belbetec.domain.usecases.onboarding;

import com.belbetec.belbetec.data.datasources.app.AppDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Stores that the what's new screen of the installed version was shown. The callback always
 * fires, so a failed save only means the screen may show once more.
 */
public class SetWhatsNewShowedInteractor extends BaseInteractor implements SetWhatsNewShowedUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final AppDataSource appDataSource;
    private final KeyChainDataSource keyChainDataSource;

    @Inject
    public SetWhatsNewShowedInteractor(MainThread mainThread, Executor executor, AppDataSource appDataSource,
                                       KeyChainDataSource keyChainDataSource) {
        super(mainThread, executor);
        this.appDataSource = appDataSource;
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
        try {
            // The version is read at run time, so it is the one current when this runs, not when
            // execute was called.
            keyChainDataSource.setWhatsNewShowedForVersion(appDataSource.getAppVersionString());
        } catch (KeyChainDataSourceError ignored) {
        }
        // This is posted after the try, so it follows both a stored flag and an ignored
        // KeyChainDataSourceError.
        getMainThread().post(() -> callback.setWhatsNewShowedOk());
    }
}
