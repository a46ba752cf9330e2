/*
 * Pairs a Date with a TimeZone, keeping both as given, and compares and hashes by both.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

/**
 * An instant together with the time zone it has to be shown in (e.g. the parking's zone).
 */
public class ZonedDateTime implements Serializable {

    private Date date;
    private TimeZone timeZone;

    public ZonedDateTime(Date date, TimeZone timeZone) {
        this.date = date;
        this.timeZone = timeZone;
    }

    public Date getDate() {
        return date;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZonedDateTime that = (ZonedDateTime) o;
        // The same instant in two zones is not equal: both the Date and the TimeZone must match,
        // and null matches null.
        return Objects.equals(date, that.date) && Objects.equals(timeZone, that.timeZone);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal objects hash alike.
        return Objects.hash(date, timeZone);
    }
}
