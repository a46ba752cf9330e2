package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * The product a booking was bought as (e.g. a standard or a flexible booking).
 */
public class BookingProduct implements Serializable {

    private Long idd;
    private String name;
    private String description;

    public BookingProduct(Long idd, String name, String description) {
        this.idd = idd;
        this.name = name;
        this.description = description;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
