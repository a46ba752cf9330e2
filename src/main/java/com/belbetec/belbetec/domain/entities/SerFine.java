/*
 * Identifies a street parking fine only by its string id, fixed at construction.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A street parking (SER) fine.
 */
public class SerFine implements Serializable {

    private String idd;

    public SerFine(String idd) {
        this.idd = idd;
    }

    public String getIdd() {
        return idd;
    }
}
