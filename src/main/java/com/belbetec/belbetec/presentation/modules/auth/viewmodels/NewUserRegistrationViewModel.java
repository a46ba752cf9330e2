/*
 * A mutable holder with no checks, filled one field at a time across the registration steps. Every
 * field starts null and stays null until its setter runs, so readers must allow for steps not yet
 * done. Because the class is Serializable, its String fields travel with it when it is put in an
 * intent.
 */
package com.belbetec.belbetec.presentation.modules.auth.viewmodels;

import java.io.Serializable;

/**
 * Data of a registration in progress, filled step by step and passed between the registration
 * screens as an intent extra.
 */
public class NewUserRegistrationViewModel implements Serializable {

    private String email;
    private String name;
    private String lastName;
    private String countryCode;
    private String promotionalCode;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPromotionalCode() {
        return promotionalCode;
    }

    public void setPromotionalCode(String promotionalCode) {
        this.promotionalCode = promotionalCode;
    }
}
