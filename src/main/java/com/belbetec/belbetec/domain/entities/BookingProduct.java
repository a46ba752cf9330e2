package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * The product a booking was bought as (e.g. a standard or a flexible booking).
 */
public class BookingProduct implements Serializable {

    public Long idd;
    public String name;
    public String description;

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
