package com.belbetec.belbetec.presentation.modules.auth.viewmodels;

import java.io.Serializable;

/**
 * Credentials of a login in progress, passed between the login and the two factor code screens.
 */
public class LoginInfo implements Serializable {

    private final String email;
    private final String password;

    public LoginInfo(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
