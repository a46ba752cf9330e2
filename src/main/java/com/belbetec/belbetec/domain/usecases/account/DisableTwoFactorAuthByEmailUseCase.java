/*
 * Contract for disabling email two-factor authentication. Callback has a third outcome,
 * twoFactorAuthCodeSent, for when the call only requested a new code.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.error.DomainError;

public interface DisableTwoFactorAuthByEmailUseCase {

    void execute(String twoFactorAuthCode, Callback callback);

    interface Callback {
        void disableTwoFactorAuthOk();

        void twoFactorAuthCodeSent();

        void disableTwoFactorAuthError(DomainError error);
    }
}
