package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * The logged user. The repository copies accessToken and isLoginSocial between user objects by
 * field name, so those field names must not change.
 */
public class User implements Serializable {

    /**
     * Whether an email already has an account, and in which app.
     */
    public enum RegisteredInApp {
        NOT_REGISTERED,
        REGISTERED_IN_THIS_APP,
        REGISTERED_IN_OTHER_APP
    }

    public String accessToken;
    private boolean isLoginSocial;
    public boolean eysaMobileMigrationApproved;
    private String name;
    private String lastName;
    private String email;
    private String phone;
    private String postalCode;
    private Country country;
    private Long idd;

    public User(String accessToken, boolean isLoginSocial, boolean eysaMobileMigrationApproved,
                String name, String lastName, String email, String phone, String postalCode,
                Country country) {
        this.accessToken = accessToken;
        this.isLoginSocial = isLoginSocial;
        this.eysaMobileMigrationApproved = eysaMobileMigrationApproved;
        this.name = name;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.postalCode = postalCode;
        this.country = country;
    }

    public Long getIdd() {
        return idd;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isLoginSocial() {
        return isLoginSocial;
    }

    public boolean isEysaMobileMigrationApproved() {
        return eysaMobileMigrationApproved;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Name and last name separated by a space; a missing part is left out.
     */
    public String getFullName() {
        StringBuilder fullName = new StringBuilder();
        if (name != null && !name.trim().isEmpty()) {
            fullName.append(name.trim());
        }
        if (lastName != null && !lastName.trim().isEmpty()) {
            if (fullName.length() > 0) {
                fullName.append(' ');
            }
            fullName.append(lastName.trim());
        }
        return fullName.toString();
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public Country getCountry() {
        return country;
    }
}
