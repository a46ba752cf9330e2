/*
 * Wraps one invoice and formats its fields on each getter call through the injected currency and
 * date collaborators; nothing is cached.
 */
package com.belbetec.belbetec.presentation.modules.account.viewmodels;

import com.belbetec.belbetec.domain.entities.Invoice;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

import java.util.Calendar;

/**
 * One invoice of the invoice list. Invoices of the same month share a header (month and year),
 * keyed by getDateKey (yyyyMM).
 */
public class InvoiceViewModel {

    private final Invoice invoice;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;

    public InvoiceViewModel(Invoice invoice, CurrencyCollaborator currencyCollaborator,
                            DateFormatColaborator dateFormatColaborator) {
        this.invoice = invoice;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public long getDateKey() {
        // Invoices without a date, or whose date wrapper holds no date, all share key 0.
        if (invoice.getDate() == null || invoice.getDate().getDate() == null) {
            return 0;
        }
        // The calendar uses the invoice date's own time zone, so the month is taken in that zone,
        // not the device's.
        Calendar calendar = Calendar.getInstance(invoice.getDate().getTimeZone());
        calendar.setTime(invoice.getDate().getDate());
        // Calendar.MONTH runs 0 to 11, hence the +1: the key is year*100 plus 1 for January
        // through 12 for December, so keys sort in date order.
        return calendar.get(Calendar.YEAR) * 100L + (calendar.get(Calendar.MONTH) + 1);
    }

    public String getHeader() {
        return dateFormatColaborator.formatMonthNameWithYear(invoice.getDate());
    }

    public String getTitle() {
        return invoice.getTitle();
    }

    public String getDescription() {
        return invoice.getDescription();
    }

    public String getTotalAmount() {
        // An invoice with no total gives an empty string rather than a formatted zero.
        if (invoice.getTotalAmountMoney() == null) {
            return "";
        }
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(invoice.getTotalAmountMoney());
    }
}
