/*
 * Contract for app metadata: flavour, version code and name, and whether a given version has
 * release notes.
 */
package com.belbetec.belbetec.data.datasources.app;

public interface AppDataSource {
    enum AppFlavour {
        BELBETEC,
        MOWIZ
    }

    AppFlavour getAppFlavour();

    int getAppVersionCode();

    String getAppVersionString();

    boolean getVersionHasNews(String versionName);
}
