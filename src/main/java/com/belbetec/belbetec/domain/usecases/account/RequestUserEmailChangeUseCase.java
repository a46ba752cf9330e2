/*
 * Contract to request a new e-mail address for the user; the Callback reports success without
 * data, or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.error.DomainError;

public interface RequestUserEmailChangeUseCase {

    void execute(String newEmail, Callback callback);

    interface Callback {
        void requestChangeOk();

        void requestChangeError(DomainError error);
    }
}
