package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Logs in with email and password, and the two-factor code when the account asks for one.
 */
public interface LoginUseCase {

    /**
     * @param twoFactorAuthCode the code mailed to the user, or null for a first attempt
     */
    void execute(String email, String password, String twoFactorAuthCode, Callback callback);

    interface Callback {
        void loginOk();

        /**
         * The account has two-factor authentication: a code was mailed and the login must be
         * repeated with it.
         */
        void twoFactorAuthCodeRequired();

        void loginError(DomainError error);
    }
}
