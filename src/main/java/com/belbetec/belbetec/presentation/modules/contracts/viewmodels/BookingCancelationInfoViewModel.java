/*
 * Turns a booking's cancellable flag and limit date into one line of cancellation text.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

public class BookingCancelationInfoViewModel {

    /**
     * Unboxed in each method, so a null flag throws NullPointerException at the first if.
     */
    private final Boolean isCancelable;

    private final ZonedDateTime cancelationLimitDate;

    private final DateFormatColaborator dateFormatColaborator;

    private Context context;

    public BookingCancelationInfoViewModel(Boolean isCancelable,
                                           ZonedDateTime cancelationLimitDate,
                                           DateFormatColaborator dateFormatColaborator, Context context) {
        this.isCancelable = isCancelable;
        this.cancelationLimitDate = cancelationLimitDate;
        this.dateFormatColaborator = dateFormatColaborator;
        this.context = context;
    }

    public Boolean isCancelable(){
        return isCancelable;
    }

    /**
     * Cancellable bookings get the limit date and time inserted into
     * can_cancel_booking_before_date. Otherwise the only_can_cancel_booking_with_24h_hours message
     * is returned and the limit date is never formatted.
     */
    public String getCancelationLimitInfo(){
        if (isCancelable){
            return context.getString(R.string.can_cancel_booking_before_date, getCancelationLimitDateFormated(), getCancelationLimitTimeFormated());
        }
        return context.getString(R.string.only_can_cancel_booking_with_24h_hours);
    }

    /**
     * The empty-string branches are not reached from getCancelationLimitInfo, which calls these
     * helpers only when the flag is true.
     */
    private String getCancelationLimitDateFormated(){
        if (isCancelable){
            return dateFormatColaborator.formatDayAndMonth(cancelationLimitDate);
        }
        return "";
    }

    private String getCancelationLimitTimeFormated(){
        if (isCancelable){
            return dateFormatColaborator.formatTime(cancelationLimitDate);
        }
        return "";
    }
}
