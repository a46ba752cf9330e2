/*
 * Holds two notification switches and a language string, fixed at construction and only read
 * afterwards through getters.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * Notification and language preferences of the user.
 */
public class UserPreferences implements Serializable {

    private boolean pushEnabled;
    private boolean emailEnabled;
    /**
     * Kept as the string given; no format or default is applied here.
     */
    private String language;

    public UserPreferences(boolean pushEnabled, boolean emailEnabled, String language) {
        this.pushEnabled = pushEnabled;
        this.emailEnabled = emailEnabled;
        this.language = language;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public String getLanguage() {
        return language;
    }
}
