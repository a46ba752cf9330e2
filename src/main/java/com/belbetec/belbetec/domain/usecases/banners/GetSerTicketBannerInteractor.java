package com.belbetec.belbetec.domain.usecases.banners;

import com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSource;
import com.belbetec.belbetec.domain.entities.remoteconfig.SerTicketBanner;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads the banner shown after a street-parking ticket is bought from the remote configuration.
 * A missing or invalid banner counts as no banner.
 */
public class GetSerTicketBannerInteractor extends BaseInteractor implements GetSerTicketBannerUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final RemoteConfigDataSource remoteConfigDataSource;

    @Inject
    public GetSerTicketBannerInteractor(MainThread mainThread, Executor executor, RemoteConfigDataSource remoteConfigDataSource) {
        super(mainThread, executor);
        this.remoteConfigDataSource = remoteConfigDataSource;
    }

    @Override
    public void execute(Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        // The remote configuration is fetched with a blocking call, so it must stay off the main
        // thread.
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        SerTicketBanner serTicketBanner = remoteConfigDataSource.getSerTicketBanner();
        if (serTicketBanner != null) {
            getMainThread().post(() -> callback.getSerTicketBannerOk(serTicketBanner));
        } else {
            getMainThread().post(() -> callback.noSerTicketBannerAvailable());
        }
    }
}
