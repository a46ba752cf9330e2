/*
 * Fixed brand constants for the truck brand. Each getter returns one of the constants below
 * unchanged, so every environment paired with this brand sees the same three values.
 */
package com.belbetec.belbetec.config;

import javax.inject.Inject;

/**
 * Brand values of the truck brand.
 */
public class MowizTruckConfigImp implements BrandConfig {

    private static final String APP_NAME_FOR_API = "belbetec-truck";
    private static final String IOS_PACKAGE_NAME = "com.belbetec.truck";
    private static final String ZENDESK_EMAIL = "support@belbetec.example";

    @Inject
    public MowizTruckConfigImp() {
    }

    @Override
    public String getAppNameForApi() {
        return APP_NAME_FOR_API;
    }

    @Override
    public String getIosPackageName() {
        return IOS_PACKAGE_NAME;
    }

    @Override
    public String getZendeskEmail() {
        return ZENDESK_EMAIL;
    }
}
