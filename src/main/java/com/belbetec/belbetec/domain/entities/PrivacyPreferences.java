/*
 * Holds the user's three advertising consents as plain flags: receiving advertising notifications,
 * being profiled for advertising, and sharing advertising data with third parties. Each flag is
 * set once in the constructor and none can be changed later, so a new choice needs a new instance.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * The user's advertising consents.
 */
public class PrivacyPreferences implements Serializable {

    private boolean sendAdvertisingNotifications;
    private boolean profileForAdvertising;
    private boolean shareAdvertisingDataWithThirdParties;

    public PrivacyPreferences(boolean sendAdvertisingNotifications, boolean profileForAdvertising,
                              boolean shareAdvertisingDataWithThirdParties) {
        this.sendAdvertisingNotifications = sendAdvertisingNotifications;
        this.profileForAdvertising = profileForAdvertising;
        this.shareAdvertisingDataWithThirdParties = shareAdvertisingDataWithThirdParties;
    }

    /**
     * These boolean getters use the get prefix rather than is, so callers read them as getXxx().
     */
    public boolean getSendAdvertisingNotifications() {
        return sendAdvertisingNotifications;
    }

    public boolean getProfileForAdvertising() {
        return profileForAdvertising;
    }

    public boolean getShareAdvertisingDataWithThirdParties() {
        return shareAdvertisingDataWithThirdParties;
    }
}
