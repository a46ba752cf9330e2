/*
 * Turns a pay-by-app ticket into display text: the parking name, the start and end dates as day,
 * month and time, and the total amount with its currency symbol.
 */
package com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels;

import com.belbetec.belbetec.domain.entities.PayByAppTicket;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

/**
 * A parking ticket scanned to pay with the app: the parking, when the stay started and ends, and
 * the amount due.
 */
public class PayByAppTicketViewModel {

    private final PayByAppTicket payByAppTicket;
    /**
     * Created here rather than passed in, so each view model has its own date and currency
     * formatters.
     */
    private final DateFormatColaborator dateFormatColaborator = new DateFormatColaborator();
    private final CurrencyCollaborator currencyCollaborator = new CurrencyCollaborator();

    public PayByAppTicketViewModel(PayByAppTicket payByAppTicket) {
        this.payByAppTicket = payByAppTicket;
    }

    public String getParkingName() {
        // A ticket without a parking shows an empty name instead of failing.
        return payByAppTicket.getParking() == null ? "" : payByAppTicket.getParking().getName();
    }

    public String getStartDate() {
        return dateFormatColaborator.formatDayMonthAndtime(payByAppTicket.getStartDate());
    }

    public String getEndDate() {
        return dateFormatColaborator.formatDayMonthAndtime(payByAppTicket.getEndDate());
    }

    public String getTotalAmount() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(payByAppTicket.getTotalAmount());
    }
}
