/*
 * Presents an estimated charging point booking price with its currency symbol, whether to show
 * cancellation and payment info as the caller decided at construction, and whether and until when
 * the booking can be cancelled for free, checked against the local clock.
 */
package com.belbetec.belbetec.presentation.modules.refuel.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

/**
 * Estimated price of a charging point booking and, when asked for, its cancellation terms (free
 * until a limit date, or not cancelable) and the payment notice.
 */
public class ChargingPointBookingEstimatedPriceViewModel {

    private final Money estimatedPrice;
    private final ZonedDateTime cancelableLimitDate;
    private final boolean showCancelationInfo;
    private final boolean showPaymentInfo;
    private final Context context;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    /**
     * Gives the current time that isCancelable compares with the limit.
     */
    private final LocalTimeDataSource localTimeDataSource;

    /**
     * @param cancelableLimitDate last moment of free cancellation; null when it cannot be cancelled
     */
    public ChargingPointBookingEstimatedPriceViewModel(Money estimatedPrice, ZonedDateTime cancelableLimitDate,
                                                       boolean showCancelationInfo, boolean showPaymentInfo,
                                                       Context context, CurrencyCollaborator currencyCollaborator,
                                                       DateFormatColaborator dateFormatColaborator,
                                                       LocalTimeDataSource localTimeDataSource) {
        this.estimatedPrice = estimatedPrice;
        this.cancelableLimitDate = cancelableLimitDate;
        this.showCancelationInfo = showCancelationInfo;
        this.showPaymentInfo = showPaymentInfo;
        this.context = context;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.localTimeDataSource = localTimeDataSource;
    }

    public String getEstimatedPrice() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(estimatedPrice);
    }

    public boolean showCancelationInfo() {
        return showCancelationInfo;
    }

    public boolean showPaymentInfo() {
        return showPaymentInfo;
    }

    /**
     * True only when a limit date with a date value exists and the current time in milliseconds is
     * strictly earlier; for example now 1,000 against a limit of 2,000 gives true, while exactly
     * 2,000 or later gives false, so the answer can change between calls as time passes.
     */
    public boolean isCancelable() {
        return cancelableLimitDate != null && cancelableLimitDate.getDate() != null
                && localTimeDataSource.getCurrenTimeInMilis() < cancelableLimitDate.getDate().getTime();
    }

    /**
     * Fills the free_cancel_before_date string with the limit's day and month and its time;
     * cancelableLimitDate is used without a check here, so the caller must have a limit date set
     * before asking for this text.
     */
    public String getCancelationLimitInfo() {
        return context.getString(R.string.free_cancel_before_date,
                dateFormatColaborator.formatDayAndMonth(cancelableLimitDate),
                dateFormatColaborator.formatTime(cancelableLimitDate));
    }
}
