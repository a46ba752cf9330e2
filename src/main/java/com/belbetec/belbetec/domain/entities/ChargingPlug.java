package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A connector of a charging point, with its charging speed.
 */
public class ChargingPlug implements Serializable {

    public enum Type {
        SLOW, MEDIUMFAST, FAST
    }

    public Long idd;
    public String name;
    public Type type;
    public Double power;

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public Double getPower() {
        return power;
    }
}
