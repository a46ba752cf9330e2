/*
 * Value holding a charging point's id, name and plugs, read back unchanged through the getters.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * An electric vehicle charging point and its connectors.
 */
public class ChargingPoint implements Serializable {

    private Long idd;
    private String name;
    /**
     * Stored as passed, neither copied nor checked for null.
     */
    private List<ChargingPlug> chargingPlugList;

    public ChargingPoint(Long idd, String name, List<ChargingPlug> chargingPlugList) {
        this.idd = idd;
        this.name = name;
        this.chargingPlugList = chargingPlugList;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public List<ChargingPlug> getChargingPlugList() {
        return chargingPlugList;
    }
}
