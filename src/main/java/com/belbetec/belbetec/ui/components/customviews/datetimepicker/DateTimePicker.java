/*
 * Combines a DatePicker and a TimePicker, stacked vertically, into one value with minute
 * precision. Code sets the value through setDate, setMinDate and setMaxDate, which clamp it into
 * the limits and write it to both pickers through showDate. User edits arrive in pickersChanged,
 * which reads both pickers, clamps the result, writes it back if it moved and reports it to the
 * listener. The updatingFromCode flag, shared by showDate and pickersChanged, keeps writes made by
 * code from being reported.
 */
package com.belbetec.belbetec.ui.components.customviews.datetimepicker;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a day and a time of day together. The date shown stays between the minimum and maximum
 * dates when they are set; every change by the user is reported with the combined date.
 */
public class DateTimePicker extends LinearLayout {

    private DatePicker datePicker;
    private TimePicker timePicker;
    private Date minDate;
    private Date maxDate;
    private OnDateChangedListener onDateChangedListener;
    /**
     * True while the pickers are being set from code, so those changes are not reported.
     */
    private boolean updatingFromCode = false;

    public DateTimePicker(Context context) {
        super(context);
        init();
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        datePicker = new DatePicker(getContext());
        timePicker = new TimePicker(getContext());
        // Follows the device's 12/24-hour setting.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));
        addView(datePicker, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(timePicker, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Calendar now = Calendar.getInstance();
        // Starts the date picker on today's date and routes changes from both pickers to
        // pickersChanged.
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, year, monthOfYear, dayOfMonth) -> pickersChanged());
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> pickersChanged());
    }

    public void setDate(Date date) {
        if (date == null) {
            // A null date is ignored and the value shown stays as it is.
            return;
        }
        showDate(clamp(date));
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so the result is a whole minute; 10:30 on
        // the picked day gives exactly 10:30:00.000.
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        return calendar.getTime();
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
        if (minDate != null) {
            // The DatePicker limit is moved to midnight so the minimum day itself stays
            // selectable; the exact minimum time is still enforced by clamp.
            datePicker.setMinDate(startOfDay(minDate));
        }
        // Re-clamps the current value so that the new limit applies at once.
        showDate(clamp(getDate()));
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        if (maxDate != null) {
            datePicker.setMaxDate(maxDate.getTime());
        }
        showDate(clamp(getDate()));
    }

    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
    }

    private void pickersChanged() {
        // Writes made by showDate come back here through the pickers' listeners and are dropped.
        if (updatingFromCode) {
            return;
        }
        Date picked = getDate();
        Date allowed = clamp(picked);
        // With minDate at 09:15 and the user picking 09:00 on that day, the pickers move to 09:15
        // and 09:15 is reported.
        if (!allowed.equals(picked)) {
            showDate(allowed);
        }
        if (onDateChangedListener != null) {
            onDateChangedListener.dateChanged(allowed);
        }
    }

    private void showDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Set before the three writes and cleared after them, so the listener call caused by each
        // write is ignored.
        updatingFromCode = true;
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        updatingFromCode = false;
    }

    private Date clamp(Date date) {
        if (minDate != null && date.before(minDate)) {
            // Returns the limit object itself, which can hold seconds that the pickers do not
            // show.
            return minDate;
        }
        if (maxDate != null && date.after(maxDate)) {
            return maxDate;
        }
        return date;
    }

    /**
     * Midnight of the given day in the default time zone, in milliseconds.
     */
    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public interface OnDateChangedListener {
        void dateChanged(Date date);
    }
}
