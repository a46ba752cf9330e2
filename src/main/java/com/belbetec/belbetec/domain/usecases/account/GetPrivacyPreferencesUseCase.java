/*
 * Contract to read the user's privacy preferences; the Callback gets the PrivacyPreferences on
 * success or a DomainError on failure.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.PrivacyPreferences;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetPrivacyPreferencesUseCase {

    void execute(Callback callback);

    interface Callback {
        void getPrivacyPreferencesOk(PrivacyPreferences privacyPreferences);

        void getPrivacyPreferencesError(DomainError error);
    }
}
