/*
 * Answers app metadata with fixed values and looks up per-version "what's new" flags among the
 * app's boolean resources.
 */
package com.belbetec.belbetec.data.datasources.app;

import android.content.Context;

import javax.inject.Inject;

public class AppDataSourceImp implements AppDataSource {
    private static final String WHATS_NEW_RESOURCE_PREFIX = "whats_new_";
    private static final String WHATS_NEW_RESOURCE_FILE_NAME = "bool";

    private Context context;

    @Inject
    public AppDataSourceImp(Context context) {
        this.context = context;
    }

    @Override
    public boolean getVersionHasNews(String versionName) {
        String versionResourceName = getVersionResourceNameForVersion(versionName);
        int resourceId = context.getResources().getIdentifier(versionResourceName, WHATS_NEW_RESOURCE_FILE_NAME, context.getPackageName());
        // getIdentifier returns 0 when no resource matches, so a version with no defined flag
        // reports no news.
        if (resourceId == 0) {
            return false;
        }
        return context.getResources().getBoolean(resourceId);
    }

    private String getVersionResourceNameForVersion(String versionName) {
        // Dots become underscores because resource names cannot contain dots; for example, version
        // "9.29" maps to whats_new_9_29.
        return WHATS_NEW_RESOURCE_PREFIX + versionName.replace(".", "_");
    }

    @Override
    public AppFlavour getAppFlavour() {
        return AppFlavour.BELBETEC;
    }

    @Override
    public int getAppVersionCode() {
        // Returned as constants rather than read from the installed package's info.
        return 471;
    }

    @Override
    public String getAppVersionString() {
        return "9.29";
    }
}
