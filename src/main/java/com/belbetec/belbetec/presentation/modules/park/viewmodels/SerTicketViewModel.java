/*
 * Adapts one SER ticket for its detail screen, turning its zone, rate, vehicle, dates and total
 * into texts and flags through the injected formatters. A missing zone or rate gives an empty name
 * instead of failing, and the start and end come out both as formatted text and as plain Dates.
 * The only value tied to the clock is the button text: it compares the local time source with the
 * end date on every call, so it can change while the screen stays open.
 */
package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

import java.util.Date;

/**
 * Detail of a SER ticket. While it runs it can be extended; once ended, a new ticket can be bought
 * for the same zone, so the button text depends on the time it is read.
 */
public class SerTicketViewModel {

    /**
     * Read afresh by every getter; the view model keeps no other state, so each call reflects the
     * ticket as it is at that moment.
     */
    private final SerTicket serTicket;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;
    private final CurrencyCollaborator currencyCollaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final LocalTimeDataSource localTimeDataSource;

    public SerTicketViewModel(SerTicket serTicket, Context context, DateFormatColaborator dateFormatColaborator,
                              CurrencyCollaborator currencyCollaborator,
                              VehicleViewCollaborator vehicleViewCollaborator,
                              LocalTimeDataSource localTimeDataSource) {
        this.serTicket = serTicket;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.localTimeDataSource = localTimeDataSource;
    }

    public String getZoneName() {
        return serTicket.getSerZone() == null ? "" : serTicket.getSerZone().getName();
    }

    public boolean showDriveOff() {
        return serTicket.canDriveOff();
    }

    public String getEndTime() {
        return dateFormatColaborator.formatTime(serTicket.getEndDate());
    }

    public String getEndDateFormatted() {
        return dateFormatColaborator.formatLongAbbreviated(serTicket.getEndDate());
    }

    public String getVehicleNumberPlateBrandAndModel() {
        return vehicleViewCollaborator.formatNumberPlateBrandAndModel(serTicket.getVehicle());
    }

    /**
     * A ticket without a rate still offers the button; when there is a rate, the rate alone
     * decides whether it can be extended.
     */
    public boolean showNewTicket() {
        return serTicket.getSerRate() == null || serTicket.getSerRate().canExtend();
    }

    public String getCreateNewTicketText() {
        // The same button reads as a new ticket once the end has passed, and as an extension
        // before that or when there is no end date.
        return context.getString(hasEnded() ? R.string.ser_ticket_new_ticket : R.string.ser_ticket_extend_ticket);
    }

    public String getRateName() {
        return serTicket.getSerRate() == null ? "" : serTicket.getSerRate().getName();
    }

    public String getTotalPaidForSerTicket() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(serTicket.getTotalAmountMoney());
    }

    /**
     * Needs a rate that allows driving off; this is separate from showDriveOff, which asks the
     * ticket itself.
     */
    public boolean showStarAndStopRateAdvice() {
        return serTicket.getSerRate() != null && serTicket.getSerRate().canDriveOff();
    }

    public String getStartDateFormatted() {
        return dateFormatColaborator.formatDayMonthAndtime(serTicket.getStartDate());
    }

    public Date getStartDate() {
        return toDate(serTicket.getStartDate());
    }

    public Date getEndDate() {
        return toDate(serTicket.getEndDate());
    }

    /**
     * The ticket counts as ended from the very millisecond of its end date: with an end at 1000
     * ms, a current time of 1000 already counts as ended. A null end date never ends.
     */
    private boolean hasEnded() {
        Date end = getEndDate();
        return end != null && localTimeDataSource.getCurrenTimeInMilis() >= end.getTime();
    }

    private static Date toDate(ZonedDateTime date) {
        return date == null ? null : date.getDate();
    }
}
