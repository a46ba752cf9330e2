/*
 * Contract for editing the signed-in user's name, last name, phone and postal code. Callback
 * receives the edited User or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.error.DomainError;

public interface EditUserUseCase {

    void execute(String name, String lastName, String phone, String postalCode, Callback callback);

    interface Callback {
        void editUserOk(User user);

        void editUserError(DomainError error);
    }
}
