/*
 * Holds a time of day as three int fields, built directly or read from a Date through a Calendar,
 * and orders and hashes it by its total seconds since midnight.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * A time of day (hour, minute, second) without date or zone.
 */
public class Time implements Serializable, Comparable<Time> {

    private int hour;
    private int minute;
    private int second;

    public Time(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /**
     * The time of day of the date in the default time zone.
     */
    public Time(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
        this.second = calendar.get(Calendar.SECOND);
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    /**
     * Seconds since midnight; for example 10:30:15 gives 10*3600 + 30*60 + 15 = 37815, and
     * 23:59:59 gives 86399.
     */
    private int toSeconds() {
        return hour * 3600 + minute * 60 + second;
    }

    @Override
    public int compareTo(Time other) {
        // Orders by total seconds, which is what lets TimeTableInterval.contains test a time
        // against its start and end.
        return Integer.compare(toSeconds(), other.toSeconds());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Time time = (Time) o;
        return hour == time.hour && minute == time.minute && second == time.second;
    }

    @Override
    public int hashCode() {
        // Equal times have equal fields and so the same seconds total, which keeps the hash
        // consistent with equals.
        return toSeconds();
    }
}
