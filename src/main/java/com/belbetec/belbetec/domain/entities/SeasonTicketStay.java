/*
 * Links a stay, passing its id and start date up to Stay, to the season ticket contract it belongs
 * to; that contract's canOpenNow also checks the ticket's timetable.
 */
package com.belbetec.belbetec.domain.entities;

public class SeasonTicketStay extends Stay {

    private SeasonTicketParkingContract seasonTicketContract;

    public SeasonTicketStay(Long idd, ZonedDateTime startDateStay,
                            SeasonTicketParkingContract seasonTicketContract) {
        super(idd, startDateStay);
        this.seasonTicketContract = seasonTicketContract;
    }

    public SeasonTicketParkingContract getSeasonTicketContract() {
        return seasonTicketContract;
    }
}
