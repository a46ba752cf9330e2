package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A VIA-T device's pass through a toll: the device, when it went in and, once it did, out.
 */
public class PagateliaTransit implements Serializable {

    private Long idd;
    private PagateliaMobe mobe;
    private ZonedDateTime entranceDate;
    private ZonedDateTime exitDate;

    public PagateliaTransit(Long idd, PagateliaMobe mobe, ZonedDateTime entranceDate, ZonedDateTime exitDate) {
        this.idd = idd;
        this.mobe = mobe;
        this.entranceDate = entranceDate;
        this.exitDate = exitDate;
    }

    public Long getIdd() {
        return idd;
    }

    public PagateliaMobe getMobe() {
        return mobe;
    }

    public ZonedDateTime getEntranceDate() {
        return entranceDate;
    }

    public ZonedDateTime getExitDate() {
        return exitDate;
    }
}
