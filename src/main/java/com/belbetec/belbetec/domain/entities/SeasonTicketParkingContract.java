package com.belbetec.belbetec.domain.entities;

import java.util.Date;
import java.util.List;

/**
 * A season ticket bought for a vehicle. It renews every month until it gets an end date.
 */
public class SeasonTicketParkingContract extends ParkingContract {

    private SeasonTicket seasonTicket;
    private String identifier;
    private Money promoPricePerMonthMoney;
    private ZonedDateTime endDatePromo;
    private ZonedDateTime renewalDate;

    public SeasonTicketParkingContract(Long idd, String localIdd, Parking parking, Vehicle vehicle,
                                       ZonedDateTime startDate, ZonedDateTime endDate,
                                       List<Door> intermediateDoorList, List<Door> serviceDoorList,
                                       SeasonTicket seasonTicket, String identifier,
                                       Money promoPricePerMonthMoney, ZonedDateTime endDatePromo,
                                       ZonedDateTime renewalDate) {
        super(idd, localIdd, parking, vehicle, startDate, endDate, intermediateDoorList,
                serviceDoorList);
        this.seasonTicket = seasonTicket;
        this.identifier = identifier;
        this.promoPricePerMonthMoney = promoPricePerMonthMoney;
        this.endDatePromo = endDatePromo;
        this.renewalDate = renewalDate;
    }

    public SeasonTicket getSeasonTicket() {
        return seasonTicket;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Money getPromoPricePerMonthMoney() {
        return promoPricePerMonthMoney;
    }

    public ZonedDateTime getEndDatePromo() {
        return endDatePromo;
    }

    public ZonedDateTime getRenewalDate() {
        return renewalDate;
    }

    /**
     * A promo price exists and its end date, if any, has not passed.
     */
    public boolean hasPromoActive() {
        if (promoPricePerMonthMoney == null) {
            return false;
        }
        return endDatePromo == null || endDatePromo.getDate() == null
                || new Date().before(endDatePromo.getDate());
    }

    /**
     * Besides being active, the time must fall inside the season ticket's timetable, when it has
     * one.
     */
    @Override
    public boolean canOpenNow(Date date) {
        if (!isActiveNow(date)) {
            return false;
        }
        TimeTable timeTable = seasonTicket != null ? seasonTicket.getTimeTableDetail() : null;
        return timeTable == null || timeTable.containsDate(date != null ? date : new Date());
    }
}
