/*
 * Declares an email and password login whose result comes back as loginOk or loginError.
 */
package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.domain.error.DomainError;

public interface LoginEcuadorUseCase {

    void execute(String email, String password, Callback callback);

    interface Callback {
        void loginOk();

        void loginError(DomainError error);
    }
}
