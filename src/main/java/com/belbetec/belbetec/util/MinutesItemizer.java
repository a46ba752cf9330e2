package com.belbetec.belbetec.util;

import android.content.Context;

import com.belbetec.belbetec.R;

import javax.inject.Inject;

/**
 * Splits a number of minutes into days, hours and minutes and writes them out in words, e.g.
 * "1 day 2 hours 30 minutes". Parts that are zero are left out; zero minutes is "0 minutes".
 */
public class MinutesItemizer {

    private static final long MINUTES_PER_HOUR = 60;
    private static final long MINUTES_PER_DAY = 24 * MINUTES_PER_HOUR;

    private final Context context;

    @Inject
    public MinutesItemizer(Context context) {
        this.context = context;
    }

    public String formatDaysHoursAndMinsLongFormat(long totalMinutes) {
        long minutes = Math.max(totalMinutes, 0);
        int days = (int) (minutes / MINUTES_PER_DAY);
        int hours = (int) ((minutes % MINUTES_PER_DAY) / MINUTES_PER_HOUR);
        int mins = (int) (minutes % MINUTES_PER_HOUR);

        StringBuilder text = new StringBuilder();
        if (days > 0) {
            append(text, context.getResources().getQuantityString(R.plurals.minutes_itemizer_days, days, days));
        }
        if (hours > 0) {
            append(text, context.getResources().getQuantityString(R.plurals.minutes_itemizer_hours, hours, hours));
        }
        if (mins > 0 || text.length() == 0) {
            append(text, context.getResources().getQuantityString(R.plurals.minutes_itemizer_minutes, mins, mins));
        }
        return text.toString();
    }

    private static void append(StringBuilder text, String part) {
        if (text.length() > 0) {
            text.append(' ');
        }
        text.append(part);
    }
}
