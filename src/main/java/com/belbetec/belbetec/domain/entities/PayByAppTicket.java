/*
 * Carries an exit ticket that is read by its code and paid in the app: the parking, the stay's
 * start and end dates and the total to pay. Every field is set once by the constructor and only
 * read through getters.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A parking exit ticket read by code and paid in the app.
 */
public class PayByAppTicket implements Serializable {

    private String code;
    private Parking parking;
    private ZonedDateTime startDate;
    private ZonedDateTime endDate;
    /**
     * The total for the stay, kept exactly as given; nothing here computes it from the two dates.
     */
    private Money totalAmount;

    public PayByAppTicket(String code, Parking parking, ZonedDateTime startDate,
                          ZonedDateTime endDate, Money totalAmount) {
        this.code = code;
        this.parking = parking;
        this.startDate = startDate;
        this.endDate = endDate;
        this.totalAmount = totalAmount;
    }

    public String getCode() {
        return code;
    }

    public Parking getParking() {
        return parking;
    }

    public ZonedDateTime getStartDate() {
        return startDate;
    }

    public ZonedDateTime getEndDate() {
        return endDate;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }
}
