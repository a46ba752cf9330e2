package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Asks the server to mail the user a way to set a new password.
 */
public interface RecoverPasswordUseCase {

    void execute(String email, Callback callback);

    interface Callback {
        void recoverPasswordOk();

        void recoverPasswordError(DomainError error);
    }
}
