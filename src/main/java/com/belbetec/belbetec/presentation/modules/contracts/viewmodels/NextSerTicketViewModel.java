/*
 * Formats a ticket for the next-contract card: zone name with number plate, remaining time clamped
 * at zero, and a background that depends on activity. It also exposes the ticket itself.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.SerTicket;

import java.util.Date;

public class NextSerTicketViewModel implements NextContractViewModel {

    SerTicket serTicket;
    Context context;
    private NextContractCollaborator nextContractCollaborator;
    private LocalTimeDataSource localTimeDataSource;

    public NextSerTicketViewModel(SerTicket serTicket, Context context, LocalTimeDataSource localTimeDataSource, NextContractCollaborator nextContractCollaborator) {
        this.serTicket = serTicket;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.nextContractCollaborator = nextContractCollaborator;
    }

    public String getZoneNameWithNumberPlate() {
        // Joins the zone name and the plate with " | ", the same separator the booking card uses
        // for its dates.
        return String.format("%s | %s", serTicket.getSerZone().getName(), serTicket.getVehicle().getNumberPlate());
    }

    /**
     * Time left in milis
     *
     * @return time left
     */
    public long getTimeLeftInMillis() {
        long timeLeft = serTicket.getEndDate().getDate().getTime() - localTimeDataSource.getCurrenTimeInMilis();
        // An expired ticket reports zero, never a negative value. For example, an end of 12:00:00
        // and a current time of 12:00:05 give -5000, which is returned as 0.
        return timeLeft < 0 ? 0 : timeLeft;
    }

    @Override
    public boolean isActive() {
        // Activity reads the same clock source as the remaining time.
        return serTicket.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    @Override
    public Contract getContract() {
        return serTicket;
    }

    public int getBgBackground() {
        return nextContractCollaborator.getCellBgResource(isActive());
    }

    public SerTicket getSerTicket() {
        return serTicket;
    }

}
