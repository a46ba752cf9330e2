package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A refuel paid after filling up at the pump.
 */
public class PostRefuelOrder implements Serializable {

    private String idd;

    public PostRefuelOrder(String idd) {
        this.idd = idd;
    }

    public String getIdd() {
        return idd;
    }
}
