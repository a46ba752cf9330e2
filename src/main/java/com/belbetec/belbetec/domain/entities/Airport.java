package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

public class Airport implements Serializable {

    public Long idd;
    public String name;

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }
}
