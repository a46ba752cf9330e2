package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Signs in, or registers, through a social provider.
 */
public interface SocialLoginUseCase {

    /**
     * Social providers the user can sign in with.
     */
    enum TypeSocialLogin {
        FACEBOOK,
        GOOGLE
    }

    void execute(TypeSocialLogin type, String token, String countryCode, String email, Callback callback);

    void execute(TypeSocialLogin type, String token, String code, String countryCode, String email, Callback callback);

    interface Callback {
        void loginOk();

        void loginError(DomainError error);
    }
}
