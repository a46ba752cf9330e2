package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Weekly opening hours: a list of intervals, each for some days of the week.
 */
public class TimeTable implements Serializable {

    private static final Time FIRST_SECOND_OF_DAY = new Time(0, 0, 0);
    private static final Time LAST_SECOND_OF_DAY = new Time(23, 59, 59);

    private List<TimeTableInterval> intervals;

    public TimeTable(List<TimeTableInterval> intervals) {
        this.intervals = intervals != null ? intervals : new ArrayList<>();
    }

    public List<TimeTableInterval> getIntervals() {
        return intervals;
    }

    public List<TimeTableInterval> getOpenIntervalsOnDayOfWeek(DayOfWeek dayOfWeek) {
        List<TimeTableInterval> result = new ArrayList<>();
        for (TimeTableInterval interval : intervals) {
            if (interval.appliesOn(dayOfWeek)) {
                result.add(interval);
            }
        }
        return result;
    }

    /**
     * True when every day has an interval covering the whole day.
     */
    public boolean isOpen24h7d() {
        for (DayOfWeek day : DayOfWeek.values()) {
            boolean wholeDay = false;
            for (TimeTableInterval interval : getOpenIntervalsOnDayOfWeek(day)) {
                if (interval.contains(FIRST_SECOND_OF_DAY) && interval.contains(LAST_SECOND_OF_DAY)) {
                    wholeDay = true;
                    break;
                }
            }
            if (!wholeDay) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the date (day of week and time of day, default time zone) is inside an interval.
     */
    public boolean containsDate(Date date) {
        Time time = new Time(date);
        for (TimeTableInterval interval : getOpenIntervalsOnDayOfWeek(DayOfWeek.valueOf(date))) {
            if (interval.contains(time)) {
                return true;
            }
        }
        return false;
    }
}
