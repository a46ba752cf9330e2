/*
 * Maps a java.util.Date to a day of this Monday-first enum by reading Calendar's DAY_OF_WEEK
 * field.
 */
package com.belbetec.belbetec.domain.entities;

import java.util.Calendar;
import java.util.Date;

public enum DayOfWeek {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

    /**
     * The day of the week of the given date in the default time zone.
     */
    public static DayOfWeek valueOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar numbers days from Sunday (SUNDAY is 1), unlike this enum's Monday-first order,
        // so days are matched by constant rather than by ordinal; the default branch stands for
        // Sunday.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY: return MONDAY;
            case Calendar.TUESDAY: return TUESDAY;
            case Calendar.WEDNESDAY: return WEDNESDAY;
            case Calendar.THURSDAY: return THURSDAY;
            case Calendar.FRIDAY: return FRIDAY;
            case Calendar.SATURDAY: return SATURDAY;
            default: return SUNDAY;
        }
    }
}
