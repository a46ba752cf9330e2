package com.belbetec.belbetec.data.datasources.userproperties;

import javax.inject.Inject;

/**
 * Holder for the analytics user properties of the tab screen. The screen only keeps a reference
 * to it; no property is written through it yet.
 */
public class SaveAnalyticsUserPropertiesDataSource {

    @Inject
    public SaveAnalyticsUserPropertiesDataSource() {
    }
}
