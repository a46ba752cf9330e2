/*
 * Contract for changing the signed-in user's password; Callback receives either success or a
 * DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.error.DomainError;

public interface ChangePasswordUseCase {

    void execute(String currentPassword, String newPassword, Callback callback);

    interface Callback {
        void changePasswordOk();

        void changePasswordError(DomainError error);
    }
}
