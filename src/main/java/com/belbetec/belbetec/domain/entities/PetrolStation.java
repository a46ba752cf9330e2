/*
 * Describes a petrol station by its id, name and address, all fixed at construction. Refuel
 * tickets and post-refuel orders point to a station through this type.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A petrol station where refuel tickets can be used.
 */
public class PetrolStation implements Serializable {

    private Long idd;
    private String name;
    private String address;

    public PetrolStation(Long idd, String name, String address) {
        this.idd = idd;
        this.name = name;
        this.address = address;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
