/*
 * Keeps a set of billing details as seven values, each set by the constructor and read back
 * through a getter. No field is validated or normalised here.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * The billing details invoices of a wallet are issued to.
 */
public class InvoiceData implements Serializable {

    private String name;
    private String street;
    private String cif;
    private String locality;
    /**
     * Kept as text, so a code with leading zeros such as 08001 survives unchanged.
     */
    private String postalcode;
    /**
     * The phone also stays a String, keeping any leading plus sign or zeros as entered.
     */
    private String phone;
    private Province province;

    public InvoiceData(String name, String street, String cif, String locality, String postalcode,
                       String phone, Province province) {
        this.name = name;
        this.street = street;
        this.cif = cif;
        this.locality = locality;
        this.postalcode = postalcode;
        this.phone = phone;
        this.province = province;
    }

    public String getName() {
        return name;
    }

    public String getStreet() {
        return street;
    }

    public String getCif() {
        return cif;
    }

    public String getLocality() {
        return locality;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public String getPhone() {
        return phone;
    }

    public Province getProvince() {
        return province;
    }
}
