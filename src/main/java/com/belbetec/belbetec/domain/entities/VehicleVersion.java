package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A version of a vehicle model (engine, trim), chosen to disambiguate a quote or booking.
 */
public class VehicleVersion implements Serializable {

    private Long idd;
    private String description;

    public VehicleVersion(Long idd, String description) {
        this.idd = idd;
        this.description = description;
    }

    public Long getIdd() {
        return idd;
    }

    public String getDescription() {
        return description;
    }
}
