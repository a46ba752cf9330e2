/*
 * execute hands the callback to runOnBackground in a map, and run reads it back, fetches the
 * switch from RemoteConfigDataSource and posts a single boolean to showBanner through
 * getMainThread(). Unlike the other banner use cases, there is no separate no-banner callback. The
 * off case is simply showBanner(false).
 */
package com.belbetec.belbetec.domain.usecases.banners;

import com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSource;
import com.belbetec.belbetec.domain.entities.OnOffBannerConfig;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads the vehicle inspection Plus Driver banner switch from the remote configuration. A missing
 * or invalid value counts as off.
 */
public class GetVehicleInspectionPlusDriverBannerInteractor extends BaseInteractor implements GetVehicleInspectionPlusDriverBannerUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final RemoteConfigDataSource remoteConfigDataSource;

    @Inject
    public GetVehicleInspectionPlusDriverBannerInteractor(MainThread mainThread, Executor executor,
                                                          RemoteConfigDataSource remoteConfigDataSource) {
        super(mainThread, executor);
        this.remoteConfigDataSource = remoteConfigDataSource;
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
        OnOffBannerConfig config = remoteConfigDataSource.getVehicleInspectionPlusDriverBannerConfig();
        // The short-circuit keeps isActive away from a null config. A null config gives false, an
        // inactive one gives false, and an active one gives true.
        boolean show = config != null && config.isActive();
        // show is computed before posting, so the lambda captures a plain boolean and reads
        // nothing on the main thread.
        getMainThread().post(() -> callback.showBanner(show));
    }
}
