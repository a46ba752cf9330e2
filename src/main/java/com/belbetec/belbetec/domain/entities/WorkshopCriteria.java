package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * One option the user has to choose to disambiguate a workshop booking.
 */
public class WorkshopCriteria implements Serializable {

    private Long idd;
    private String name;

    public WorkshopCriteria(Long idd, String name) {
        this.idd = idd;
        this.name = name;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }
}
