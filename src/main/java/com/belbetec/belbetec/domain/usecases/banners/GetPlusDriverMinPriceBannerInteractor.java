/*
 * execute hands the callback to runOnBackground in a map, and run reads it back and fetches the
 * Plus Driver banner configuration from RemoteConfigDataSource. It then posts getMinPriceOk or
 * noMinPriceAvailable through getMainThread(). Only the price is passed to the callback, not the
 * whole configuration.
 */
package com.belbetec.belbetec.domain.usecases.banners;

import com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSource;
import com.belbetec.belbetec.domain.entities.PlusDriverMinPriceBannerConfig;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads the Plus Driver banner's minimum price from the remote configuration. An inactive, missing
 * or priceless configuration means there is no price to show.
 */
public class GetPlusDriverMinPriceBannerInteractor extends BaseInteractor implements GetPlusDriverMinPriceBannerUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final RemoteConfigDataSource remoteConfigDataSource;

    @Inject
    public GetPlusDriverMinPriceBannerInteractor(MainThread mainThread, Executor executor,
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
        PlusDriverMinPriceBannerConfig config = remoteConfigDataSource.getBookingPlusDriverBannerConfig();
        // All three tests must hold. A null config, an inactive one, or an active one with a null
        // price each select noMinPriceAvailable. The null test on config comes first, so isActive
        // is never called on null.
        if (config != null && config.isActive() && config.getMinPrice() != null) {
            getMainThread().post(() -> callback.getMinPriceOk(config.getMinPrice()));
        } else {
            // This method reference does the same as the lambda in the other branch, calling the
            // callback on the main thread with no arguments.
            getMainThread().post(callback::noMinPriceAvailable);
        }
    }
}
