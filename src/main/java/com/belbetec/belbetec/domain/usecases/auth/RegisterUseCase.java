/*
 * Declares a registration from a name, a surname, an email, a password, a promotional code with
 * its type and a country code, and reports registerOk or registerError.
 */
package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.domain.entities.PromotionalCodeType;
import com.belbetec.belbetec.domain.error.DomainError;

public interface RegisterUseCase {

    void execute(String name, String lastname, String email, String password, String promoCode, PromotionalCodeType promotionalCodeType, String countryCode, Callback callback);

    interface Callback {
        void registerOk();

        void registerError(DomainError error);
    }
}
