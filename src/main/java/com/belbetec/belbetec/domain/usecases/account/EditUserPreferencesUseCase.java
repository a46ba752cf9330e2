/*
 * Contract for saving notification switches and mail language. Callback receives the stored
 * UserPreferences or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.UserPreferences;
import com.belbetec.belbetec.domain.error.DomainError;

public interface EditUserPreferencesUseCase {

    void execute(boolean emailEnabled, boolean pushEnabled, String language, Callback callback);

    interface Callback {
        void editUserPreferencesOk(UserPreferences userPreferences);

        void editUserPreferencesError(DomainError error);
    }
}
