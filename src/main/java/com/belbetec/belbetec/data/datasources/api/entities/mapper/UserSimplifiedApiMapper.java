package com.belbetec.belbetec.data.datasources.api.entities.mapper;

import com.belbetec.belbetec.data.datasources.api.entities.UserSimplifiedApi;
import com.belbetec.belbetec.domain.entities.User;

/**
 * Maps the user summary sent inside other objects both ways. The summary has no session, so the
 * domain user gets no access token. Null maps to null.
 */
public class UserSimplifiedApiMapper {

    public User transform(UserSimplifiedApi userSimplifiedApi) {
        if (userSimplifiedApi == null) {
            return null;
        }
        return new User(null, false, false, userSimplifiedApi.name, userSimplifiedApi.lastName,
                userSimplifiedApi.email, null, null, null);
    }

    public UserSimplifiedApi transform(User user) {
        if (user == null) {
            return null;
        }
        UserSimplifiedApi userSimplifiedApi = new UserSimplifiedApi();
        userSimplifiedApi.name = user.getName();
        userSimplifiedApi.lastName = user.getLastName();
        userSimplifiedApi.email = user.getEmail();
        return userSimplifiedApi;
    }
}
