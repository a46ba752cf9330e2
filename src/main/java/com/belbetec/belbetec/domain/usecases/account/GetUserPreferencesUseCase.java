/*
 * Contract to load the user's preferences together with the list of available languages; the
 * Callback receives both in one call, or a DomainError on failure.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.Language;
import com.belbetec.belbetec.domain.entities.UserPreferences;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

public interface GetUserPreferencesUseCase {

    void execute(Callback callback);

    interface Callback {
        void getUserPreferencesOk(UserPreferences userPreferences, List<Language> languages);

        void getUserPreferencesError(DomainError error);
    }
}
