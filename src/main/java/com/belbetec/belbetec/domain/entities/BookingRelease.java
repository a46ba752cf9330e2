package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * Booking restrictions of a parking product: how many minutes ahead a booking must be made and
 * the shortest and longest stay. Each value is null when there is no such restriction.
 */
public class BookingRelease implements Serializable {

    private Integer advanceMinutes;
    private Integer minStayMinutes;
    private Integer maxStayMinutes;

    public BookingRelease(Integer advanceMinutes, Integer minStayMinutes, Integer maxStayMinutes) {
        this.advanceMinutes = advanceMinutes;
        this.minStayMinutes = minStayMinutes;
        this.maxStayMinutes = maxStayMinutes;
    }

    public Integer getAdvanceMinutes() {
        return advanceMinutes;
    }

    public Integer getMinStayMinutes() {
        return minStayMinutes;
    }

    public Integer getMaxStayMinutes() {
        return maxStayMinutes;
    }
}
