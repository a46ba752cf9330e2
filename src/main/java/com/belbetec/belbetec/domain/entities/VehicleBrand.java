/*
 * Pairs a brand id with its name, both set once in the constructor.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

public class VehicleBrand implements Serializable {

    private Long idd;
    private String name;

    public VehicleBrand(Long idd, String name) {
        this.idd = idd;
        this.name = name;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }
}
