package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The days with free inspection slots, as calendar days. Days are read in the time zone of the
 * dates given (the station's), and a picked calendar day is turned back into the start of that
 * day in the same zone.
 */
public class AvailableDaysInCalendarViewModel {

    private final TimeZone timeZone;
    private final List<CalendarDay> availableDays = new ArrayList<>();

    /**
     * @param availableDates one date per available day, in any order
     */
    public AvailableDaysInCalendarViewModel(List<ZonedDateTime> availableDates) {
        TimeZone zone = TimeZone.getDefault();
        if (availableDates != null) {
            for (ZonedDateTime availableDate : availableDates) {
                if (availableDate == null || availableDate.getDate() == null) {
                    continue;
                }
                if (availableDate.getTimeZone() != null) {
                    zone = availableDate.getTimeZone();
                }
                CalendarDay day = toCalendarDay(availableDate.getDate(), zone);
                if (!availableDays.contains(day)) {
                    availableDays.add(day);
                }
            }
        }
        this.timeZone = zone;
        Collections.sort(availableDays, (first, second) -> first.getDate().compareTo(second.getDate()));
    }

    /**
     * The first available day, or today when there is none.
     */
    public CalendarDay getMinDate() {
        return availableDays.isEmpty() ? toCalendarDay(new Date(), timeZone) : availableDays.get(0);
    }

    /**
     * The last available day, or today when there is none.
     */
    public CalendarDay getMaxDate() {
        return availableDays.isEmpty() ? toCalendarDay(new Date(), timeZone) : availableDays.get(availableDays.size() - 1);
    }

    public List<CalendarDay> getAvailableDays() {
        return availableDays;
    }

    /**
     * Start of the given day in the zone of the available dates; null for no day.
     */
    public ZonedDateTime getDateForCalendarDay(CalendarDay calendarDay) {
        if (calendarDay == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.clear();
        calendar.set(calendarDay.getDate().getYear(), calendarDay.getDate().getMonthValue() - 1,
                calendarDay.getDate().getDayOfMonth());
        return new ZonedDateTime(calendar.getTime(), timeZone);
    }

    private static CalendarDay toCalendarDay(Date date, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTime(date);
        return CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }
}
