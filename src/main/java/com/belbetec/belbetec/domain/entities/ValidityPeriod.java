package com.belbetec.belbetec.domain.entities;

import java.util.Date;

/**
 * The active-period rule shared by the contract entities.
 */
final class ValidityPeriod {

    private ValidityPeriod() {
    }

    /**
     * True when start is at or before the date and the date is before end. A null date means now;
     * a null start counts as already started and a null end as not yet ended.
     */
    static boolean isActive(ZonedDateTime start, ZonedDateTime end, Date date) {
        Date when = date != null ? date : new Date();
        boolean started = start == null || start.getDate() == null || !when.before(start.getDate());
        boolean notEnded = end == null || end.getDate() == null || when.before(end.getDate());
        return started && notEnded;
    }
}
