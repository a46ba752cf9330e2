package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * The answer to moving a booking to new dates: the new period, what the booking cost, what the new
 * period costs, and the difference to pay (negative when money is given back).
 */
public class BookingAvailabilityForUpdateDates implements Serializable {

    private Date startDate;
    private Date endDate;
    private Money totalPriceMoney;
    private Money actualPriceMoney;
    private Money previousPriceMoney;

    public BookingAvailabilityForUpdateDates(Date startDate, Date endDate, Money totalPriceMoney,
                                             Money actualPriceMoney, Money previousPriceMoney) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.totalPriceMoney = totalPriceMoney;
        this.actualPriceMoney = actualPriceMoney;
        this.previousPriceMoney = previousPriceMoney;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Money getTotalPriceMoney() {
        return totalPriceMoney;
    }

    public Money getActualPriceMoney() {
        return actualPriceMoney;
    }

    public Money getPreviousPriceMoney() {
        return previousPriceMoney;
    }
}
