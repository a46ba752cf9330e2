// Stand-in for the Material calendar view library (com.prolificinteractive.materialcalendarview),
// which no registry serves in an AndroidX form. Only what the app calls.
package com.prolificinteractive.materialcalendarview;

import java.time.LocalDate;

/**
 * One day of the calendar, without time or zone. Months go from 1 (January) to 12.
 */
public final class CalendarDay {

    private final LocalDate date;

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(LocalDate.of(year, month, day));
    }

    static CalendarDay from(LocalDate date) {
        return date == null ? null : new CalendarDay(date);
    }

    public LocalDate getDate() {
        return date;
    }

    /**
     * True when this day is between min and max, both included. A null bound does not limit.
     */
    public boolean isInRange(CalendarDay minDate, CalendarDay maxDate) {
        return (minDate == null || !date.isBefore(minDate.date))
                && (maxDate == null || !date.isAfter(maxDate.date));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + date + "}";
    }
}
