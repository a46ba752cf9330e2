package com.belbetec.belbetec.presentation.modules.common.viewmodels;

import com.belbetec.belbetec.domain.entities.ZonedDateTime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Formats dates for display in the device locale. Every date is shown in its own time zone (the
 * zone of the parking, ticket, ...), not in the device zone.
 */
public class DateFormatColaborator {

    @Inject
    public DateFormatColaborator() {
    }

    /** Free pattern, e.g. "MM/yyyy". */
    public String format(ZonedDateTime date, String pattern) {
        return format(date, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    /** e.g. "14:05". */
    public String formatTime(ZonedDateTime date) {
        return format(date, "HH:mm");
    }

    /** e.g. "Monday". */
    public String formatDayName(ZonedDateTime date) {
        return capitalize(format(date, "EEEE"));
    }

    /** e.g. "3 Mar". */
    public String formatDayAndMonth(ZonedDateTime date) {
        return format(date, "d MMM");
    }

    /** e.g. "3 Mar 14:05". */
    public String formatDayMonthAndtime(ZonedDateTime date) {
        return format(date, "d MMM HH:mm");
    }

    /** e.g. "Monday, 3 Mar 14:05". */
    public String formatDayNameWithDayMonthAndTime(ZonedDateTime date) {
        return capitalize(format(date, "EEEE, d MMM HH:mm"));
    }

    /** e.g. "Monday, 3 March 2025". */
    public String formatDayNameWithFullDate(ZonedDateTime date) {
        return capitalize(format(date, "EEEE, d MMMM yyyy"));
    }

    /** e.g. "Monday, 3 March 2025 14:05". */
    public String formatDayNameWithFullDateAndTime(ZonedDateTime date) {
        return capitalize(format(date, "EEEE, d MMMM yyyy HH:mm"));
    }

    /** Locale long date, e.g. "March 3, 2025". */
    public String formatLong(ZonedDateTime date) {
        return format(date, DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()));
    }

    /** Locale medium date, e.g. "Mar 3, 2025". */
    public String formatLongAbbreviated(ZonedDateTime date) {
        return format(date, DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()));
    }

    /** Locale medium date and short time, e.g. "Mar 3, 2025 14:05". */
    public String formatLongWithTime(ZonedDateTime date) {
        return format(date, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()));
    }

    /** e.g. "March 2025". */
    public String formatMonthNameWithYear(ZonedDateTime date) {
        return capitalize(format(date, "LLLL yyyy"));
    }

    /** Locale short date, e.g. "3/3/25". */
    public String formatShort(ZonedDateTime date) {
        return format(date, DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()));
    }

    /** Locale short date and time, e.g. "3/3/25 14:05". */
    public String formatShortWithTime(ZonedDateTime date) {
        return format(date, DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()));
    }

    private String format(ZonedDateTime date, DateFormat dateFormat) {
        if (date == null || date.getDate() == null) {
            return "";
        }
        if (date.getTimeZone() != null) {
            dateFormat.setTimeZone(date.getTimeZone());
        }
        return dateFormat.format(date.getDate());
    }

    private String capitalize(String text) {
        if (text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
