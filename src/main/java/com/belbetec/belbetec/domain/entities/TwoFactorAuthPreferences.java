package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * Whether sign-in asks for a second factor sent by email.
 */
public class TwoFactorAuthPreferences implements Serializable {

    private boolean enabledByEmail;

    public TwoFactorAuthPreferences(boolean enabledByEmail) {
        this.enabledByEmail = enabledByEmail;
    }

    public boolean isEnabledByEmail() {
        return enabledByEmail;
    }
}
