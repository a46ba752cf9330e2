/*
 * Pairs a list of weekdays with an inclusive start and end Time; TimeTable first picks intervals
 * by day through appliesOn, then tests a time with contains.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * An opening interval (start and end time, both included) that applies to some days of the week.
 */
public class TimeTableInterval implements Serializable {

    private List<DayOfWeek> daysOfWeek;
    private Time start;
    private Time end;

    public TimeTableInterval(List<DayOfWeek> daysOfWeek, Time start, Time end) {
        this.daysOfWeek = daysOfWeek;
        this.start = start;
        this.end = end;
    }

    public List<DayOfWeek> getDaysOfWeek() {
        return daysOfWeek;
    }

    public Time getStart() {
        return start;
    }

    public Time getEnd() {
        return end;
    }

    /**
     * A null day list makes the interval apply on no day.
     */
    boolean appliesOn(DayOfWeek dayOfWeek) {
        return daysOfWeek != null && daysOfWeek.contains(dayOfWeek);
    }

    public boolean contains(Time time) {
        // False if any of the three times is null; 08:00:00 to 20:00:00 contains 20:00:00 but not
        // 20:00:01, and a start later than the end contains nothing.
        return time != null && start != null && end != null
                && start.compareTo(time) <= 0 && time.compareTo(end) <= 0;
    }
}
