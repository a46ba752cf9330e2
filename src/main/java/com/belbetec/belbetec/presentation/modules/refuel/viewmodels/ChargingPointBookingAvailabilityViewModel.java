/*
 * Holds the start and end of a charging point's bookable period and formats both into one string
 * for display.
 */
package com.belbetec.belbetec.presentation.modules.refuel.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

/**
 * The period a charging point is available to book, as "start - end".
 */
public class ChargingPointBookingAvailabilityViewModel {

    private final ZonedDateTime startDate;
    private final ZonedDateTime endDate;
    /**
     * Needed only to read the concat_dates string resource.
     */
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;

    public ChargingPointBookingAvailabilityViewModel(ZonedDateTime startDate, ZonedDateTime endDate, Context context,
                                                     DateFormatColaborator dateFormatColaborator) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    /**
     * Both dates are formatted long with time and passed, start first, as the two arguments of the
     * concat_dates string resource, which decides how they are joined.
     */
    public String getDatesFormatted() {
        return context.getString(R.string.concat_dates, dateFormatColaborator.formatLongWithTime(startDate),
                dateFormatColaborator.formatLongWithTime(endDate));
    }
}
