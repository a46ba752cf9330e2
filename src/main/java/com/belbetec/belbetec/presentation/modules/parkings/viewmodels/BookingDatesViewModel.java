package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.BookingRelease;
import com.belbetec.belbetec.util.MinutesItemizer;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The limits a booking release puts on the dates of a booking: it must start at least the advance
 * minutes from now, and last at least the minimum and at most the maximum stay. Limits the
 * release leaves null do not apply.
 */
public class BookingDatesViewModel {

    private static final long MINIMUM_STAY_WITHOUT_LIMIT = TimeUnit.MINUTES.toMillis(1);

    private final Date startDate;
    private final Date endDate;
    private final BookingRelease bookingRelease;
    private final Context context;

    public BookingDatesViewModel(Date startDate, Date endDate, BookingRelease bookingRelease) {
        this(startDate, endDate, bookingRelease, null);
    }

    /**
     * @param context needed only for the restriction text
     */
    public BookingDatesViewModel(Date startDate, Date endDate, BookingRelease bookingRelease, Context context) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.bookingRelease = bookingRelease;
        this.context = context;
    }

    /**
     * Now, cut to the whole minute, plus the release's advance minutes.
     */
    public Date getMinValidStartDate() {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        return new Date(now.getTimeInMillis() + minutes(bookingRelease == null ? null : bookingRelease.getAdvanceMinutes()));
    }

    /**
     * The start plus the minimum stay; without a minimum, one minute after the start.
     */
    public Date getMinValidEndDate() {
        Integer minStay = bookingRelease == null ? null : bookingRelease.getMinStayMinutes();
        long minimum = minStay == null ? MINIMUM_STAY_WITHOUT_LIMIT : minutes(minStay);
        return new Date(getStart().getTime() + minimum);
    }

    /**
     * The start plus the maximum stay; null when the stay has no maximum.
     */
    public Date getMaxValidEndDate() {
        Integer maxStay = bookingRelease == null ? null : bookingRelease.getMaxStayMinutes();
        return maxStay == null ? null : new Date(getStart().getTime() + minutes(maxStay));
    }

    /**
     * The release's rules, one per line ("Book at least 2 hours in advance"...); empty when it has
     * none or no context was given.
     */
    public String getBookingRestrictionText() {
        if (bookingRelease == null || context == null) {
            return "";
        }
        MinutesItemizer minutesItemizer = new MinutesItemizer(context);
        StringBuilder text = new StringBuilder();
        appendRule(text, R.string.booking_restriction_advance, bookingRelease.getAdvanceMinutes(), minutesItemizer);
        appendRule(text, R.string.booking_restriction_min_stay, bookingRelease.getMinStayMinutes(), minutesItemizer);
        appendRule(text, R.string.booking_restriction_max_stay, bookingRelease.getMaxStayMinutes(), minutesItemizer);
        return text.toString();
    }

    private void appendRule(StringBuilder text, int rule, Integer ruleMinutes, MinutesItemizer minutesItemizer) {
        if (ruleMinutes == null || ruleMinutes <= 0) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(context.getString(rule, minutesItemizer.formatDaysHoursAndMinsLongFormat(ruleMinutes)));
    }

    private Date getStart() {
        return startDate != null ? startDate : getMinValidStartDate();
    }

    private static long minutes(Integer value) {
        return value == null ? 0 : TimeUnit.MINUTES.toMillis(value);
    }
}
