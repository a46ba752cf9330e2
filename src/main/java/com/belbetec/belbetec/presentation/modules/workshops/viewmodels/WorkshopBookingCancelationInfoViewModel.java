/*
 * Decides whether a booking can still be cancelled for free, and builds the text that shows the
 * cancellation deadline. isCancelable compares the current time from LocalTimeDataSource with the
 * limit in epoch milliseconds. getCancelationLimitInfo fills a string resource with the limit's
 * day, month and time. The detail presenter shows that text only after isCancelable returns true.
 */
package com.belbetec.belbetec.presentation.modules.workshops.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

/**
 * Free cancellation of a workshop booking: possible until the limit date, which is shown as day
 * and time.
 */
public class WorkshopBookingCancelationInfoViewModel {

    /**
     * Null when the booking cannot be cancelled.
     */
    private final ZonedDateTime cancelableLimitDate;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;
    private final LocalTimeDataSource localTimeDataSource;

    /**
     * @param cancelableLimitDate last moment of free cancellation; null when it cannot be cancelled
     */
    public WorkshopBookingCancelationInfoViewModel(ZonedDateTime cancelableLimitDate, Context context,
                                                   DateFormatColaborator dateFormatColaborator,
                                                   LocalTimeDataSource localTimeDataSource) {
        this.cancelableLimitDate = cancelableLimitDate;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
        this.localTimeDataSource = localTimeDataSource;
    }

    public boolean isCancelable() {
        // False when the limit or its date is null. Otherwise the check is strict, so a current
        // time equal to the limit is already too late. Both sides are epoch milliseconds, so the
        // time zone does not affect the result.
        return cancelableLimitDate != null && cancelableLimitDate.getDate() != null
                && localTimeDataSource.getCurrenTimeInMilis() < cancelableLimitDate.getDate().getTime();
    }

    /**
     * The limit is read without a null check, so call this only after isCancelable has returned
     * true.
     */
    public String getCancelationLimitInfo() {
        return context.getString(R.string.free_cancel_before_date,
                dateFormatColaborator.formatDayAndMonth(cancelableLimitDate),
                dateFormatColaborator.formatTime(cancelableLimitDate));
    }
}
