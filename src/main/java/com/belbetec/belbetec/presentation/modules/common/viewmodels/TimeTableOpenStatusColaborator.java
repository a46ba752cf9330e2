/*
 * Turns a timetable into a status icon resource and text by working out when the currently running
 * open interval ends. getOpenStatus settles a null timetable (closed) and a 24/7 one (open) first.
 * Otherwise it asks getNextCloseDate for the next closing moment, which looks up today's interval
 * containing the current time and follows an interval ending at 23:59:59 into tomorrow's interval
 * containing midnight. The gap between now and that moment selects the icon and text. The icon and
 * text getters each recompute the whole pair.
 */
package com.belbetec.belbetec.presentation.modules.common.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.DayOfWeek;
import com.belbetec.belbetec.domain.entities.Pair;
import com.belbetec.belbetec.domain.entities.Time;
import com.belbetec.belbetec.domain.entities.TimeTable;
import com.belbetec.belbetec.domain.entities.TimeTableInterval;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TimeTableOpenStatusColaborator {
    /**
     * An interval ending exactly at this time is treated as continuing into the next day rather
     * than closing.
     */
    private static final Time TIME_WITH_LAST_SECOND_OF_DAY = new Time(23, 59, 59);
    private static final Time TIME_WITH_FIRST_SECOND_OF_DAY = new Time(0, 0, 0);
    private StringLoader stringLoader;
    private LocalTimeDataSource localTimeDataSource;
    private DateFormatColaborator dateFormatColaborator;

    @Inject
    public TimeTableOpenStatusColaborator(LocalTimeDataSource localTimeDataSource,
                                          StringLoader stringLoader, DateFormatColaborator dateFormatColaborator) {
        this.localTimeDataSource = localTimeDataSource;
        this.stringLoader = stringLoader;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    public int getOpeningStatusIcon(TimeTable open) {
        return getOpenStatus(open).first;
    }

    public String getOpeningStatusText(TimeTable open) {
        return getOpenStatus(open).second;
    }

    /**
     * Worked thresholds: at 18:00 with a 20:00 close the gap is 2h, under 4h, so yellow with
     * "close at". At 10:00 with a 23:00 close it is 13h, so green with the closing time. At 10:00,
     * open until 23:59:59 with tomorrow running 00:00–12:00, the gap is 26h, so green with plain
     * "open".
     */
    public Pair<Integer, String> getOpenStatus(TimeTable open) {
        int icon;
        String text;
        if (null == open) {
            icon = R.drawable.ic_circle_red;
            text = stringLoader.getStringFromResource(R.string.open_status_closed);
            return Pair.create(icon, text);
        }
        if (open.isOpen24h7d()) {
            icon = R.drawable.ic_circle_green;
            text = stringLoader.getStringFromResource(R.string.open_status_open_24_hours);
            return Pair.create(icon, text);
        }
        // Current time comes from the injected data source rather than the system clock, so
        // callers control what "now" is.
        Date current = new Date(localTimeDataSource.getCurrenTimeInMilis());
        Date untilDate = getNextCloseDate(current, open);
        ZonedDateTime until = new ZonedDateTime(untilDate, TimeZone.getDefault());
        long spacing = untilDate.getTime() - current.getTime();
        // A zero gap happens when no interval contains the current time, because getNextCloseDate
        // then returns now itself.
        if (spacing <= 0) {
            icon = R.drawable.ic_circle_red;
            text = stringLoader.getStringFromResource(R.string.open_status_closed);
        } else {
            if (spacing < TimeUnit.HOURS.toMillis(4)) {
                icon = R.drawable.ic_circle_yellow;
                text = stringLoader.getStringFromResource(R.string.open_status_close_at,
                        dateFormatColaborator.formatTime(until));
            } else {
                icon = R.drawable.ic_circle_green;

                if (spacing < TimeUnit.DAYS.toMillis(1)) {
                    text = stringLoader.getStringFromResource(R.string.open_status_open_now_close_at,
                            dateFormatColaborator.formatTime(until));
                } else {
                    text = stringLoader.getStringFromResource(R.string.open_status_open);
                }
            }
        }
        return Pair.create(icon, text);
    }

    /**
     * Compares only time of day within each weekday's intervals. Tomorrow is taken as now plus 24
     * hours, and its weekday is looked up from that instant.
     */
    private Date getNextCloseDate(Date now, TimeTable timeTable) {
        DayOfWeek tday = DayOfWeek.valueOf(now);
        Date tomorrow = new Date(now.getTime() + TimeUnit.DAYS.toMillis(1));
        DayOfWeek tomday = DayOfWeek.valueOf(tomorrow);
        List<TimeTableInterval> todayPeriods = timeTable.getOpenIntervalsOnDayOfWeek(tday);
        Time time = new Time(now);
        Time close = getEndOfIntervalForTime(todayPeriods, time);
        if (close == null) {
            // Returning the current instant makes the caller's gap zero, which it reports as
            // closed.
            return now;
        }
        if (!close.equals(TIME_WITH_LAST_SECOND_OF_DAY)) {
            return mergeDateAndTime(now, close);
        }

        // Open until the end of today: take the closing time of tomorrow's interval that contains
        // midnight, or midnight itself if there is none.
        List<TimeTableInterval> tomorrowPeriods = timeTable.getOpenIntervalsOnDayOfWeek(tomday);
        time = TIME_WITH_FIRST_SECOND_OF_DAY;
        Time tomClose = getEndOfIntervalForTime(tomorrowPeriods, time);
        if (tomClose == null) {
            return mergeDateAndTime(tomorrow, time);
        }
        return mergeDateAndTime(tomorrow, tomClose);
    }

    /**
     * Returns the end of the first interval in list order that contains the time. A null list or
     * no match yields null, which callers read as closed or as midnight.
     */
    private Time getEndOfIntervalForTime(List<TimeTableInterval> intervals, Time time) {
        if (null != intervals) {
            for (TimeTableInterval period : intervals) {
                if (period.contains(time)) {
                    return period.getEnd();
                }
            }
        }
        return null;
    }

    /**
     * Keeps the calendar day of date in the default time zone and replaces its time of day,
     * zeroing milliseconds. For example, a day at 18:34:12.500 merged with 20:00:00 becomes that
     * day at 20:00:00.000.
     */
    private Date mergeDateAndTime(Date date, Time time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, time.getHour());
        cal.set(Calendar.MINUTE, time.getMinute());
        cal.set(Calendar.SECOND, time.getSecond());
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }
}
