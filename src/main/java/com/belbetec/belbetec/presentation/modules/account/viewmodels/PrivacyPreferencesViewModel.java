/*
 * Turns a possibly missing privacy preferences entity into three plain booleans, fixed at
 * construction.
 */
package com.belbetec.belbetec.presentation.modules.account.viewmodels;

import com.belbetec.belbetec.domain.entities.PrivacyPreferences;

/**
 * The three privacy consents of the user. A missing preferences object or value counts as not
 * given.
 */
public class PrivacyPreferencesViewModel {

    private final boolean sendAdvertisingNotifications;
    private final boolean profileForAdvertising;
    private final boolean shareAdvertisingDataWithThirdParties;

    public PrivacyPreferencesViewModel(PrivacyPreferences privacyPreferences) {
        // Boolean.TRUE.equals is true only for a non-null TRUE, so a null getter result becomes
        // false instead of failing on unboxing; the same rule applies to all three fields.
        this.sendAdvertisingNotifications = privacyPreferences != null
                && Boolean.TRUE.equals(privacyPreferences.getSendAdvertisingNotifications());
        this.profileForAdvertising = privacyPreferences != null
                && Boolean.TRUE.equals(privacyPreferences.getProfileForAdvertising());
        this.shareAdvertisingDataWithThirdParties = privacyPreferences != null
                && Boolean.TRUE.equals(privacyPreferences.getShareAdvertisingDataWithThirdParties());
    }

    /**
     * The getters only return the values captured in the constructor; later changes to the entity
     * are not seen.
     */
    public boolean isActiveSendAdvertisingNotifications() {
        return sendAdvertisingNotifications;
    }

    public boolean isActiveProfileForAdvertising() {
        return profileForAdvertising;
    }

    public boolean isActiveShareAdvertisingDataWithThirdParties() {
        return shareAdvertisingDataWithThirdParties;
    }
}
