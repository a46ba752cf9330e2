/*
 * Immutable description of one charger connector: id, name, speed class and power.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A connector of a charging point, with its charging speed.
 */
public class ChargingPlug implements Serializable {

    /**
     * Declared from slowest to fastest, so ordinal order follows speed.
     */
    public enum Type {
        SLOW, MEDIUMFAST, FAST
    }

    private Long idd;
    private String name;
    private Type type;
    /**
     * Boxed Double, so it can be null; no unit is fixed here.
     */
    private Double power;

    public ChargingPlug(Long idd, String name, Type type, Double power) {
        this.idd = idd;
        this.name = name;
        this.type = type;
        this.power = power;
    }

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
