package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A vehicle currently inside a parking under some contract; one subclass per kind of contract.
 */
public abstract class Stay implements Serializable {

    private Long idd;
    private ZonedDateTime startDateStay;

    protected Stay(Long idd, ZonedDateTime startDateStay) {
        this.idd = idd;
        this.startDateStay = startDateStay;
    }

    public Long getIdd() {
        return idd;
    }

    /**
     * When the vehicle entered.
     */
    public ZonedDateTime getStartDateStay() {
        return startDateStay;
    }
}
