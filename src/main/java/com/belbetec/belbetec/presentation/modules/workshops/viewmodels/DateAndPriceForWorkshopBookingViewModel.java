/*
 * Formats a booking's start as a day name with the full date and as a time, and formats an amount
 * with its currency symbol. The price comes from the caller, not from the booking, so the detail
 * screen passes the price plus any overrun. Every getter formats on each call rather than caching,
 * so it uses the collaborators as they stand at that moment.
 */
package com.belbetec.belbetec.presentation.modules.workshops.viewmodels;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.WorkshopBooking;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

/**
 * Day, time and price of a workshop booking. The date is shown in the booking's own time zone.
 */
public class DateAndPriceForWorkshopBookingViewModel {

    private final WorkshopBooking workshopBooking;
    /**
     * The amount to show, which can differ from the booking's own price.
     */
    private final Money price;
    private final DateFormatColaborator dateFormatColaborator;
    private final CurrencyCollaborator currencyCollaborator;

    public DateAndPriceForWorkshopBookingViewModel(WorkshopBooking workshopBooking, Money price,
                                                   DateFormatColaborator dateFormatColaborator,
                                                   CurrencyCollaborator currencyCollaborator) {
        this.workshopBooking = workshopBooking;
        this.price = price;
        this.dateFormatColaborator = dateFormatColaborator;
        this.currencyCollaborator = currencyCollaborator;
    }

    public String getDate() {
        // The date and the time are both read from the same start date.
        return dateFormatColaborator.formatDayNameWithFullDate(workshopBooking.getStartDate());
    }

    public String getTime() {
        return dateFormatColaborator.formatTime(workshopBooking.getStartDate());
    }

    public String getPrice() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(price);
    }
}
