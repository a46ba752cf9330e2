package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * An electric vehicle charging point and its connectors.
 */
public class ChargingPoint implements Serializable {

    public Long idd;
    public String name;
    public List<ChargingPlug> chargingPlugList;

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
