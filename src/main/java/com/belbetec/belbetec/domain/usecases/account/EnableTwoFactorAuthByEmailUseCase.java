/*
 * Contract to enable email-based two-factor sign-in, answering through a Callback with success or
 * a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.error.DomainError;

public interface EnableTwoFactorAuthByEmailUseCase {

    void execute(Callback callback);

    interface Callback {
        void enableTwoFactorAuthOk();

        void enableTwoFactorAuthError(DomainError error);
    }
}
