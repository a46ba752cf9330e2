package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A postal address found by reverse geocoding a position. Travels between screens as an Intent
 * extra, so it is Serializable.
 */
public class Address implements Serializable {

    private String street;
    private String number;
    private String locality;

    public Address(String street, String number, String locality) {
        this.street = street;
        this.number = number;
        this.locality = locality;
    }

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }

    public String getLocality() {
        return locality;
    }
}
