/*
 * Contract for editing the three advertising consents. Callback receives the PrivacyPreferences
 * the server keeps, or a DomainError if saving failed.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.PrivacyPreferences;
import com.belbetec.belbetec.domain.error.DomainError;

public interface EditPrivacyPreferencesUseCase {

    void execute(Boolean sendAdvertisingNotifications, Boolean profileForAdvertising, Boolean shareAdvertisingDataWithThirdParties, Callback callback);

    interface Callback {
        void editPrivacyPreferencesOk(PrivacyPreferences privacyPreferences);

        void editPrivacyPreferencesError(DomainError error);
    }
}
