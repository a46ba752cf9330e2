package com.belbetec.belbetec.config;

/**
 * Values that depend only on the brand, the same in every environment.
 */
public interface BrandConfig {

    String getAppNameForApi();

    String getIosPackageName();

    String getZendeskEmail();
}
