/*
 * Formats one timetable interval. Its days are gathered in the order of the DayOfWeek constants
 * and split into runs of consecutive ordinals. Runs of three or more collapse to a range, and
 * shorter runs are listed one by one. Day names are the default locale's short weekdays with a
 * capital first letter, and hours are zero-padded as HH:MM.
 */
package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import com.belbetec.belbetec.domain.entities.DayOfWeek;
import com.belbetec.belbetec.domain.entities.Time;
import com.belbetec.belbetec.domain.entities.TimeTableInterval;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One interval of a timetable as text: its days ("Mon - Fri", "Sat, Sun") and hours
 * ("08:00 - 20:00"). Runs of three or more consecutive days are shown as a range.
 */
public class TimeTableIntervalViewModel {

    private final TimeTableInterval interval;

    public TimeTableIntervalViewModel(TimeTableInterval interval) {
        this.interval = interval;
    }

    public String getIntervalOfDays() {
        // Walking DayOfWeek.values() instead of the interval's own collection sorts the days and
        // drops duplicates. A null collection leaves the list empty, which returns "".
        List<DayOfWeek> days = new ArrayList<>();
        for (DayOfWeek day : DayOfWeek.values()) {
            if (interval.getDaysOfWeek() != null && interval.getDaysOfWeek().contains(day)) {
                days.add(day);
            }
        }
        StringBuilder text = new StringBuilder();
        int start = 0;
        while (start < days.size()) {
            int end = start;
            // Extends the run while the next day's ordinal is one more than the current one. For
            // Mon, Tue, Wed, Fri, Sat the first run ends at Wed and the second at Sat.
            while (end + 1 < days.size() && days.get(end + 1).ordinal() == days.get(end).ordinal() + 1) {
                end++;
            }
            if (text.length() > 0) {
                text.append(", ");
            }
            // A run of three days or more becomes "first - last" ("Mon - Wed"); one or two days
            // are listed separately ("Fri, Sat"), giving "Mon - Wed, Fri, Sat".
            if (end - start >= 2) {
                text.append(shortName(days.get(start))).append(" - ").append(shortName(days.get(end)));
            } else {
                for (int index = start; index <= end; index++) {
                    if (index > start) {
                        text.append(", ");
                    }
                    text.append(shortName(days.get(index)));
                }
            }
            // Resumes right after the run, so each day is written exactly once.
            start = end + 1;
        }
        return text.toString();
    }

    public String getHours() {
        return formatTime(interval.getStart()) + " - " + formatTime(interval.getEnd());
    }

    private static String formatTime(Time time) {
        // A missing time prints nothing, so a missing end still leaves the "start - " part.
        if (time == null) {
            return "";
        }
        // Zero-pads both parts: hour 8 and minute 5 give "08:05".
        return String.format(Locale.getDefault(), "%02d:%02d", time.getHour(), time.getMinute());
    }

    private static String shortName(DayOfWeek day) {
        // DateFormatSymbols numbers days from Sunday (1) to Saturday (7).
        int calendarDay = day == DayOfWeek.SUNDAY ? 1 : day.ordinal() + 2;
        // getShortWeekdays has an unused empty slot at index 0, which is why calendarDay starts at
        // 1.
        String name = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays()[calendarDay];
        // Capitalises the first letter, since some locales give lowercase short names; the empty
        // check keeps substring from failing.
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1);
    }
}
