package com.belbetec.belbetec.domain.entities;

import java.util.Date;

/**
 * A prepaid amount of fuel of one product at a petrol station, usable until it expires.
 */
public class RefuelTicket extends Contract {

    private Long idd;
    private PetrolStation petrolStation;
    private String petrolStationProductType;
    private Money amount;
    private ZonedDateTime expirationDate;

    public RefuelTicket(Long idd, PetrolStation petrolStation, String petrolStationProductType,
                        Money amount, ZonedDateTime expirationDate) {
        this.idd = idd;
        this.petrolStation = petrolStation;
        this.petrolStationProductType = petrolStationProductType;
        this.amount = amount;
        this.expirationDate = expirationDate;
    }

    public Long getIdd() {
        return idd;
    }

    public PetrolStation getPetrolStation() {
        return petrolStation;
    }

    /**
     * Code of the fuel product the ticket is for.
     */
    public String getPetrolStationProductType() {
        return petrolStationProductType;
    }

    public Money getAmount() {
        return amount;
    }

    public ZonedDateTime getExpirationDate() {
        return expirationDate;
    }

    /**
     * Not yet expired at the date (null means now).
     */
    public boolean isActiveNow(Date date) {
        return ValidityPeriod.isActive(null, expirationDate, date);
    }
}
