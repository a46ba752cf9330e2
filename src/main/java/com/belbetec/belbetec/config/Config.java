package com.belbetec.belbetec.config;

/**
 * App-wide settings: brand values and the environment the app talks to.
 */
public interface Config {

    /**
     * Base URL of the backend API, ending with a slash.
     */
    String getApiBaseUrl();

    String getAppNameForApi();

    String getIosPackageName();

    String getZendeskEmail();

    String getSeglanCrtmUrl();

    boolean activeCrashlytics();

    boolean activeFirebaseDebugMode();
}
