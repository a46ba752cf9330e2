package com.belbetec.belbetec.ui.modules.account;

import com.belbetec.belbetec.domain.entities.User;

/**
 * The signed-in user as the menu header and the support mail show it.
 */
public class UserDataViewModel {

    private final String name;

    public UserDataViewModel(User user) {
        // Without a user (e.g. just logged out) the name is empty rather than null.
        this.name = user == null ? "" : user.getFullName();
    }

    /**
     * Name and last name.
     */
    public String getName() {
        return name;
    }
}
