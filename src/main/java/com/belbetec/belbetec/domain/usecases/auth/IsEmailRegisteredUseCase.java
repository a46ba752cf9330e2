package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Tells whether an email already has an account, and in which app.
 */
public interface IsEmailRegisteredUseCase {

    void execute(String email, Callback callback);

    interface Callback {
        void isEmailRegisteredOk(User.RegisteredInApp registeredInApp);

        void isEmailRegisteredError(DomainError error);
    }
}
