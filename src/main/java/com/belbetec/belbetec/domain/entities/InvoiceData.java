package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * The billing details invoices of a wallet are issued to.
 */
public class InvoiceData implements Serializable {

    public String name;
    public String street;
    public String cif;
    public String locality;
    public String postalcode;
    public String phone;
    public Province province;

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
