package com.belbetec.belbetec.config;

/**
 * Values that depend on the brand and on the environment (endpoints, diagnostics switches).
 */
public interface BrandAndEnvironmentConfig {

    String getApiBaseUrl();

    String getSeglanCrtmUrl();

    boolean activeCrashlytics();

    boolean activeFirebaseDebugMode();
}
