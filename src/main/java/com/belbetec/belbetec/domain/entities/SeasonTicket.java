package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A monthly season ticket product of a parking.
 */
public class SeasonTicket implements Serializable {

    private Long idd;
    private String name;
    private Money pricePerMonthMoney;
    private TimeTable timeTableDetail;

    public SeasonTicket(Long idd, String name, Money pricePerMonthMoney, TimeTable timeTableDetail) {
        this.idd = idd;
        this.name = name;
        this.pricePerMonthMoney = pricePerMonthMoney;
        this.timeTableDetail = timeTableDetail;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public Money getPricePerMonthMoney() {
        return pricePerMonthMoney;
    }

    /**
     * The hours in which the season ticket gives access; null means no restriction.
     */
    public TimeTable getTimeTableDetail() {
        return timeTableDetail;
    }
}
