/*
 * Formats a possibly null timetable for display. createTimeTableIntervals wraps each interval, in
 * the timetable's order, in a TimeTableIntervalViewModel. The one-line-per-interval text joins
 * each wrapper's days and hours, unless the timetable is flagged open around the clock. The
 * Context is only needed for the "open 24 hours" string.
 */
package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.TimeTable;
import com.belbetec.belbetec.domain.entities.TimeTableInterval;

import java.util.ArrayList;
import java.util.List;

/**
 * A timetable as text, one line per interval ("Mon - Fri 08:00 - 20:00"), or "open 24 hours"
 * when it covers every hour of the week.
 */
public class TimeTableViewModel {

    private final Context context;
    private final TimeTable timeTable;

    /**
     * @param timeTable may be null, which gives no intervals
     */
    public TimeTableViewModel(Context context, TimeTable timeTable) {
        this.context = context;
        this.timeTable = timeTable;
    }

    public List<TimeTableIntervalViewModel> createTimeTableIntervals() {
        // A new list is built on every call, so callers may change it freely.
        List<TimeTableIntervalViewModel> intervals = new ArrayList<>();
        // A missing timetable or interval list gives an empty list, never null, so callers can
        // iterate it directly.
        if (timeTable == null || timeTable.getIntervals() == null) {
            return intervals;
        }
        for (TimeTableInterval interval : timeTable.getIntervals()) {
            intervals.add(new TimeTableIntervalViewModel(interval));
        }
        return intervals;
    }

    public String getTimeTableFormattedOneLineForEachInterval() {
        // Checked before the intervals, so a 24/7 timetable shows a single line whatever intervals
        // it holds.
        if (timeTable != null && timeTable.isOpen24h7d()) {
            return context.getString(R.string.open_status_open_24_hours);
        }
        StringBuilder text = new StringBuilder();
        for (TimeTableIntervalViewModel interval : createTimeTableIntervals()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            // Each line is the days, a space, then the hours; with no intervals the result is the
            // empty string.
            text.append(interval.getIntervalOfDays()).append(' ').append(interval.getHours());
        }
        return text.toString();
    }
}
