package com.belbetec.belbetec.repository.validablemodels;

import com.belbetec.belbetec.domain.entities.User;

import javax.inject.Inject;

/**
 * A user is usable when it has a session (access token) and an e-mail.
 */
public class UserValidator implements EntityValidator<User> {

    @Inject
    public UserValidator() {
    }

    @Override
    public boolean isValid(User entity) {
        return entity != null
                && ValidationChecks.hasText(entity.getAccessToken())
                && ValidationChecks.hasText(entity.getEmail());
    }
}
