package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A town whose parking fines can be looked up and paid.
 */
public class FineTown implements Serializable {

    public Long idd;
    public String name;

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }
}
