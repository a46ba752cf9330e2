/*
 * OkHttp interceptor that copies each outgoing request and adds headers for app name, app version,
 * device locale and platform, plus an advertising-id header when one exists, then passes the
 * request down the chain. Values are read from the config and data sources on every request, so a
 * change in them shows up on the next call.
 */
package com.belbetec.belbetec.data.datasources.api.service;

import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.data.datasources.app.AppDataSource;
import com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultHeadersInterceptor implements Interceptor {
    AppDataSource appDataSource;
    DeviceInfoDataSource deviceInfoDataSource;
    private Config config;

    @Inject
    DefaultHeadersInterceptor(AppDataSource appDataSource, DeviceInfoDataSource deviceInfoDataSource,
                              Config config) {
        this.appDataSource = appDataSource;
        this.deviceInfoDataSource = deviceInfoDataSource;
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder()
            .addHeader("ep-app-name", config.getAppNameForApi())
            .addHeader("ep-app-version", appDataSource.getAppVersionString())
            .addHeader("ep-app-lang", deviceInfoDataSource.getLocaleRfc3066())
            .addHeader("ep-app-so", "android");
        // The header is skipped when there is no advertising id; the getter is called twice, once
        // to check and once to read.
        if (deviceInfoDataSource.getAdversingId() != null) {
            requestBuilder.addHeader("ep-app-advertising-id", deviceInfoDataSource.getAdversingId());
        }

        return chain.proceed(requestBuilder.build());
    }
}
