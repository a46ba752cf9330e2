/*
 * Picks a shop address from the remote configuration according to where the user comes from.
 * execute stores the referer and callback for runOnBackground. run reads the configured
 * ViatShopUrl, chooses the home or the menu address, and posts it only when it has text. There is
 * no error callback, so every failure case ends silently.
 */
package com.belbetec.belbetec.domain.usecases.viat;

import com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSource;
import com.belbetec.belbetec.domain.entities.ViatShopUrl;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads the Via-T shop address for the referring screen from the remote configuration. When no
 * address is configured there is nothing to open, so the callback is not called.
 */
public class GetViatShopUrlInteractor extends BaseInteractor implements GetViatShopUrlUseCase {

    private static final String PARAM_REFERER = "PARAM_REFERER";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    /**
     * The only source of addresses; no repository or access token is used.
     */
    private final RemoteConfigDataSource remoteConfigDataSource;

    @Inject
    public GetViatShopUrlInteractor(MainThread mainThread, Executor executor, RemoteConfigDataSource remoteConfigDataSource) {
        super(mainThread, executor);
        this.remoteConfigDataSource = remoteConfigDataSource;
    }

    @Override
    public void execute(Referer referer, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_REFERER, referer);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Referer referer = (Referer) params.get(PARAM_REFERER);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        // A null configuration object ends run before the referer is even checked.
        ViatShopUrl viatShopUrl = remoteConfigDataSource.getViatShopUrl();
        if (viatShopUrl == null) {
            return;
        }
        // Only HOME selects the home address. MENU and also a null referer fall through to the
        // menu address.
        String url = referer == Referer.HOME ? viatShopUrl.getHomeUrl() : viatShopUrl.getMenuUrl();
        // Both null and "" count as absent. For example, a MENU request with an empty menu address
        // posts nothing, even if a home address is set.
        if (url != null && !url.isEmpty()) {
            getMainThread().post(() -> callback.getViatShopUrlOk(url));
        }
    }
}
