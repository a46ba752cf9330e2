/*
 * Airport id and name, set once in the constructor; Serializable, so instances can be written with
 * Java serialization.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

public class Airport implements Serializable {

    private Long idd;
    private String name;

    public Airport(Long idd, String name) {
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
