/*
 * Decides whether to show the what's new screen and answers through one of two callback methods on
 * the main thread. run reads the installed version string once. It uses that string for both the
 * news check in AppDataSource and the shown flag in KeyChainDataSource.
 * SetWhatsNewShowedInteractor writes that flag, keyed by the same version string from
 * AppDataSource.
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
 * The what's new screen is due when the installed version has news and they were not shown for
 * that version yet.
 */
public class NeedsToShowWhatsNewInteractor extends BaseInteractor implements NeedsToShowWhatsNewUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final AppDataSource appDataSource;
    private final KeyChainDataSource keyChainDataSource;

    @Inject
    public NeedsToShowWhatsNewInteractor(MainThread mainThread, Executor executor, AppDataSource appDataSource,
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
        // Read once, so both checks below use the same version key.
        String version = appDataSource.getAppVersionString();
        // The && short-circuits, so the keychain is queried only when the version has news.
        // Example: news true and flag false gives needsToShowWhatsNew. News false gives
        // noNeedToShowWhatsNew without touching the keychain.
        if (appDataSource.getVersionHasNews(version) && !isWhatsNewShowed(version)) {
            getMainThread().post(() -> callback.needsToShowWhatsNew());
        } else {
            getMainThread().post(() -> callback.noNeedToShowWhatsNew());
        }
    }

    /**
     * Returns the stored flag, or false when the keychain read throws.
     */
    private boolean isWhatsNewShowed(String version) {
        try {
            return keyChainDataSource.isWhatsNewForVersionShowed(version);
        } catch (KeyChainDataSourceError e) {
            // Nothing stored for this version: not shown yet.
            return false;
        }
    }
}
