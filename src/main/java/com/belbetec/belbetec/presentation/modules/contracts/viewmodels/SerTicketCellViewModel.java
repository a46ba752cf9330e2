/*
 * Backs one row of the contracts list for a ticket: zone name, number plate, formatted end time,
 * and which actions the row offers. The finalize action depends on both the rate and the ticket,
 * the new-ticket action depends on the town, and its label depends on whether the ticket has ended
 * and whether the rate allows extending. Time checks read LocalTimeDataSource on each call.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.SerTown;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

import java.util.Date;

public class SerTicketCellViewModel implements ContractCellViewModel {

    private final SerTicket           serTicket;
    private final Context             context;
    private       LocalTimeDataSource localTimeDataSource;
    private       DateFormatColaborator dateFormatColaborator;

    public SerTicketCellViewModel(SerTicket serTicket, Context context, LocalTimeDataSource localTimeDataSource, DateFormatColaborator dateFormatColaborator) {
        this.serTicket = serTicket;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    public String getZone() {
        return serTicket.getSerZone()
                        .getName();
    }

    public String getNumberPlate() {
        return serTicket.getVehicle().getNumberPlate();
    }

    public String getEndDateFormatted() {
        return dateFormatColaborator.formatDayNameWithDayMonthAndTime(serTicket.getEndDate());
    }

    /**
     * Finalize is offered only when both the rate and the ticket itself allow driving off.
     */
    public boolean showFinalizeTicket() {
        return serTicket.getSerRate().canDriveOff() && serTicket.canDriveOff();
    }

    /**
     * Hidden for any town whose id isBsmTown recognises.
     */
    public boolean showNewTicket() {
        return !SerTown.Towns.isBsmTown(serTicket.getSerTown().getIdd());
    }

    /**
     * "Extend" needs both a ticket that has not ended and a rate that allows extending; an ended
     * ticket, or a rate that cannot extend, gets "renew".
     */
    public String getCreateNewTicketText() {
        if (!isEnded() && serTicket.getSerRate().canExtend()) {
            return context.getString(R.string.extend_ticket);
        } else {
            return context.getString(R.string.renew_ticket);
        }
    }

    /**
     * Ended only when the end instant is strictly earlier than now in milliseconds. With an end of
     * 1000 and now 1000 the result is false; with now 1001 it is true. The boxed Long values are
     * unboxed by the < comparison.
     */
    public boolean isEnded() {
        Long endDateMillis = serTicket.getEndDate().getDate().getTime();
        Long currentTimeMillis = localTimeDataSource.getCurrenTimeInMilis();
        return endDateMillis < currentTimeMillis;
    }

    @Override public boolean isActiveNow() {
        return serTicket.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    public Date getEndDate() {
        return serTicket.getEndDate().getDate();
    }

    public Date getStartDate() {
        return serTicket.getStartDate().getDate();
    }

    public SerTicket getSerTicket() {
        return serTicket;
    }
}
