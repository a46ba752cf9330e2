package com.belbetec.belbetec.domain.entities;

import java.util.Date;

/**
 * A booked slot at a charging point, with the live status of the charge.
 */
public class ChargingPointBooking extends Contract {

    public enum ChargeStatus {
        ACTIVE, RECHARGING, PAUSED, DISABLED
    }

    private Long idd;
    private ChargingPoint chargingPoint;
    private ChargeStatus chargeStatus;
    private ZonedDateTime startDate;
    private ZonedDateTime endDate;

    public ChargingPointBooking(Long idd, ChargingPoint chargingPoint, ChargeStatus chargeStatus,
                                ZonedDateTime startDate, ZonedDateTime endDate) {
        this.idd = idd;
        this.chargingPoint = chargingPoint;
        this.chargeStatus = chargeStatus;
        this.startDate = startDate;
        this.endDate = endDate;
    }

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
     * Active from the start of the booked slot until its end. A null date means now.
     */
    public boolean isActiveNow(Date date) {
        return ValidityPeriod.isActive(startDate, endDate, date);
    }
}
