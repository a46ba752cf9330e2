package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A town whose parking fines can be looked up and paid.
 */
public class FineTown implements Serializable {

    private Long idd;
    private String name;

    public FineTown(Long idd, String name) {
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
