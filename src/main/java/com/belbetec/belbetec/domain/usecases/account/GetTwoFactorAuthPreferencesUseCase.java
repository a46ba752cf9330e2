/*
 * Contract to read the user's two-factor sign-in preferences, answered through the Callback with
 * TwoFactorAuthPreferences or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.TwoFactorAuthPreferences;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetTwoFactorAuthPreferencesUseCase {

    void execute(Callback callback);

    interface Callback {
        void getTwoFactorAuthPreferencesOk(TwoFactorAuthPreferences twoFactorAuthPreferences);

        void getTwoFactorAuthPreferencesError(DomainError error);
    }
}
