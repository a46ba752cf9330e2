package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A notice that a vehicle was towed away.
 */
public class RetreatNotification implements Serializable {

    private String idd;

    public RetreatNotification(String idd) {
        this.idd = idd;
    }

    public String getIdd() {
        return idd;
    }
}
