package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A street parking (SER) rate and what it allows to do with a running ticket.
 */
public class SerRate implements Serializable {

    private Long idd;
    private String name;
    private boolean driveOffAllowed;
    private boolean extendAllowed;
    private int maxStayMinutes;

    public SerRate(Long idd, String name, boolean driveOffAllowed, boolean extendAllowed) {
        this.idd = idd;
        this.name = name;
        this.driveOffAllowed = driveOffAllowed;
        this.extendAllowed = extendAllowed;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public boolean canDriveOff() {
        return driveOffAllowed;
    }

    public boolean canExtend() {
        return extendAllowed;
    }

    /**
     * The most a vehicle may park in the zone a day, in minutes.
     */
    public int getMaxStayMinutes() {
        return maxStayMinutes;
    }
}
