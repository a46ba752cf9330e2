package com.belbetec.belbetec.domain.entities;

import java.util.Date;

/**
 * A booked slot at a charging point, with the live status of the charge.
 */
public class ChargingPointBooking extends Contract {

    public enum ChargeStatus {
        ACTIVE, RECHARGING, PAUSED, DISABLED
    }

    public Long idd;
    public ChargingPoint chargingPoint;
    public ChargeStatus chargeStatus;
    public ZonedDateTime startDate;
    public ZonedDateTime endDate;

    public Long getIdd() {
        return idd;
    }

    public ChargingPoint getChargingPoint() {
        return chargingPoint;
    }

    public ChargeStatus getChargeStatus() {
        return chargeStatus;
    }

    public ZonedDateTime getStartDate() {
        return startDate;
    }

    public ZonedDateTime getEndDate() {
        return endDate;
    }

    /**
     * Active from the start to the end of the booked slot, both included.
     */
    public boolean isActiveNow(Date now) {
        return startDate != null && endDate != null
                && !now.before(startDate.getDate()) && !now.after(endDate.getDate());
    }
}
