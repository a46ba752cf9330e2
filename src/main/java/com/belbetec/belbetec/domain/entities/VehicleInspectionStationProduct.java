package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * An inspection product of a station. A booking of it can be cancelled for free during
 * timeUntilBookingExpiresInSeconds; post-payment products are paid at the station.
 */
public class VehicleInspectionStationProduct implements Serializable {

    private Long idd;
    private String name;
    private Money price;
    private long timeUntilBookingExpiresInSeconds;
    private boolean postPayment;

    public VehicleInspectionStationProduct(Long idd, String name, Money price,
                                           long timeUntilBookingExpiresInSeconds,
                                           boolean postPayment) {
        this.idd = idd;
        this.name = name;
        this.price = price;
        this.timeUntilBookingExpiresInSeconds = timeUntilBookingExpiresInSeconds;
        this.postPayment = postPayment;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public Money getPrice() {
        return price;
    }

    public long getTimeUntilBookingExpiresInSeconds() {
        return timeUntilBookingExpiresInSeconds;
    }

    public boolean isPostPayment() {
        return postPayment;
    }
}
