/*
 * Holds the driver and vehicle data parsed from a partner link. Every field is set once in the
 * constructor and only read back through getters. No value is checked or converted, so any parsing
 * or validation happens before this object is built.
 */
package com.belbetec.belbetec.domain.entities.deeplink.taksee;

import com.belbetec.belbetec.domain.entities.deeplink.DeepLink;

/**
 * A link from the driving partner with the driver's data, used to create or open the user's
 * session.
 */
public class TakseeDeepLink extends DeepLink {

    /**
     * The token and activation code travel with the profile fields so the session can be created
     * or opened from this object alone.
     */
    private String token;
    private String activationCode;
    private String email;
    private String name;
    private String surname;
    private String prefix;
    private String phone;
    private String plate;
    private String permission;
    /**
     * The birthday is kept as the raw String from the link; nothing here parses it into a date.
     */
    private String birthday;
    private String model;
    private String color;

    /**
     * Twelve String parameters in a row, so passing two of them in the wrong order compiles
     * without error and silently swaps the data; keep the argument order in step with the field
     * list.
     */
    public TakseeDeepLink(String token, String activationCode, String email, String name,
                          String surname, String prefix, String phone, String plate,
                          String permission, String birthday, String model, String color) {
        this.token = token;
        this.activationCode = activationCode;
        this.email = email;
        this.name = name;
        this.surname = surname;
        this.prefix = prefix;
        this.phone = phone;
        this.plate = plate;
        this.permission = permission;
        this.birthday = birthday;
        this.model = model;
        this.color = color;
    }

    public String getToken() {
        return token;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlate() {
        return plate;
    }

    public String getPermission() {
        return permission;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getModel() {
        return model;
    }

    public String getColor() {
        return color;
    }
}
