package com.belbetec.belbetec.config;

import javax.inject.Inject;

/**
 * Production environment of the truck brand. Crash reporting and the remote-config debug mode are
 * off: they are outside services this build does not talk to.
 */
public class MowizTruckProductionConfigImp implements BrandAndEnvironmentConfig {

    private static final String API_BASE_URL = "https://api.belbetec.example/";
    private static final String SEGLAN_CRTM_URL = "https://crtm.belbetec.example/";

    @Inject
    public MowizTruckProductionConfigImp() {
    }

    @Override
    public String getApiBaseUrl() {
        return API_BASE_URL;
    }

    @Override
    public String getSeglanCrtmUrl() {
        return SEGLAN_CRTM_URL;
    }

    @Override
    public boolean activeCrashlytics() {
        return false;
    }

    @Override
    public boolean activeFirebaseDebugMode() {
        return false;
    }
}
