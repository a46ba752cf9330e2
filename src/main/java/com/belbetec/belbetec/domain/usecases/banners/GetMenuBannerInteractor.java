/*
 * execute puts the callback in a map for runOnBackground, and run reads it back, asks
 * RemoteConfigDataSource for the banner and posts getMenuBannerOk or noMenuBannerAvailable through
 * getMainThread(). A null banner from the data source is the only case that selects
 * noMenuBannerAvailable. So the data source is where a missing or invalid configuration has to
 * turn into null.
 */
package com.belbetec.belbetec.domain.usecases.banners;

import com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSource;
import com.belbetec.belbetec.domain.entities.remoteconfig.MenuBanner;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads the side menu's banner from the remote configuration. A missing or invalid banner counts
 * as no banner.
 */
public class GetMenuBannerInteractor extends BaseInteractor implements GetMenuBannerUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final RemoteConfigDataSource remoteConfigDataSource;

    @Inject
    public GetMenuBannerInteractor(MainThread mainThread, Executor executor, RemoteConfigDataSource remoteConfigDataSource) {
        super(mainThread, executor);
        this.remoteConfigDataSource = remoteConfigDataSource;
    }

    @Override
    public void execute(Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        // The remote configuration is fetched with a blocking call.
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        MenuBanner menuBanner = remoteConfigDataSource.getMenuBanner();
        // The banner is captured before posting, so the callback gets the value read on the
        // background path rather than a fresh read.
        if (menuBanner != null) {
            getMainThread().post(() -> callback.getMenuBannerOk(menuBanner));
        } else {
            getMainThread().post(() -> callback.noMenuBannerAvailable());
        }
    }
}
