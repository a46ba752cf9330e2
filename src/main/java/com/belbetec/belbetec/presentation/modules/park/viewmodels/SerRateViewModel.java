/*
 * Pairs the rate's name with the ticket's start, written as time and day through SerTicketFormat.
 */
package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import com.belbetec.belbetec.domain.entities.SerRate;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

/**
 * The rate of a ticket bought outside the rate's schedule, and when the ticket will start.
 */
public class SerRateViewModel {

    private final SerRate serRate;
    private final ZonedDateTime ticketStartDate;
    private final DateFormatColaborator dateFormatColaborator;

    public SerRateViewModel(SerRate serRate, ZonedDateTime ticketStartDate, DateFormatColaborator dateFormatColaborator) {
        this.serRate = serRate;
        this.ticketStartDate = ticketStartDate;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    public String getRateName() {
        // Gives an empty string rather than null when there is no rate or the rate has no name.
        return serRate == null || serRate.getName() == null ? "" : serRate.getName();
    }

    public String getTicketStartTime() {
        return SerTicketFormat.timeAndDay(dateFormatColaborator, ticketStartDate);
    }
}
