package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * The answer to moving a booking to new dates: the new period, what the booking cost, what the new
 * period costs, and the difference to pay (negative when money is given back).
 */
public class BookingAvailabilityForUpdateDates implements Serializable {

    public Date startDate;
    public Date endDate;
    public Money totalPriceMoney;
    public Money actualPriceMoney;
    public Money previousPriceMoney;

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
