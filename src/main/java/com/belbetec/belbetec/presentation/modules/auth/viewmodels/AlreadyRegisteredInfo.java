package com.belbetec.belbetec.presentation.modules.auth.viewmodels;

import java.io.Serializable;

/**
 * Sent to the login screen when a registration finds the email already registered, so the login
 * starts with that email filled in.
 */
public class AlreadyRegisteredInfo implements Serializable {

    private final String email;

    public AlreadyRegisteredInfo(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
