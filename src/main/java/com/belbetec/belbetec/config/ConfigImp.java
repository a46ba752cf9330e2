/*
 * Merges the two injected sources into the single Config the app reads. Brand values come straight
 * from BrandConfig and environment values from BrandAndEnvironmentConfig. Only the API base URL is
 * reworked: the system property wins, and the URL always ends with a slash.
 */
package com.belbetec.belbetec.config;

import javax.inject.Inject;

/**
 * Reads brand values from BrandConfig and environment values from BrandAndEnvironmentConfig. The
 * API base URL can be pointed elsewhere (e.g. a local test server) with the Java system property
 * {@value #API_URL_PROPERTY}.
 */
public class ConfigImp implements Config {

    /**
     * This property is read anew on every getApiBaseUrl call, so a change takes effect on the next
     * call.
     */
    public static final String API_URL_PROPERTY = "belbetec.api.url";

    private final BrandConfig brandConfig;
    private final BrandAndEnvironmentConfig brandAndEnvironmentConfig;

    @Inject
    public ConfigImp(BrandConfig brandConfig, BrandAndEnvironmentConfig brandAndEnvironmentConfig) {
        this.brandConfig = brandConfig;
        this.brandAndEnvironmentConfig = brandAndEnvironmentConfig;
    }

    @Override
    public String getApiBaseUrl() {
        String url = System.getProperty(API_URL_PROPERTY);
        // A null, empty or whitespace-only property falls back to the environment value. A
        // non-blank property is used as given, without trimming.
        if (url == null || url.trim().isEmpty()) {
            url = brandAndEnvironmentConfig.getApiBaseUrl();
        }
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public String getAppNameForApi() {
        return brandConfig.getAppNameForApi();
    }

    @Override
    public String getIosPackageName() {
        return brandConfig.getIosPackageName();
    }

    @Override
    public String getZendeskEmail() {
        return brandConfig.getZendeskEmail();
    }

    @Override
    public String getSeglanCrtmUrl() {
        return brandAndEnvironmentConfig.getSeglanCrtmUrl();
    }

    @Override
    public boolean activeCrashlytics() {
        return brandAndEnvironmentConfig.activeCrashlytics();
    }

    @Override
    public boolean activeFirebaseDebugMode() {
        return brandAndEnvironmentConfig.activeFirebaseDebugMode();
    }
}
