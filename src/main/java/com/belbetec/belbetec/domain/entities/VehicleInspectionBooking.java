/*
 * Holds an inspection booking as a Contract: the vehicle, station and chosen product, the booked
 * and cancel-limit dates, and three money amounts, all set once in the constructor. It counts as
 * active while no date is set or the booked instant is still ahead, a rule left to ValidityPeriod.
 */
package com.belbetec.belbetec.domain.entities;

import java.util.Date;

/**
 * A vehicle inspection booking at a station. The date may still be unknown.
 */
public class VehicleInspectionBooking extends Contract {

    private Long idd;
    private String locator;
    private Vehicle vehicle;
    private VehicleInspectionStation vehicleInspectionStation;
    private VehicleInspectionStationProduct vehicleInspectionStationProduct;
    private ZonedDateTime date;
    private ZonedDateTime cancelableLimitDate;
    /**
     * The commission, the price without it and the final price are stored separately; nothing here
     * computes one from the others.
     */
    private UserCommission userCommission;
    private Money priceWithNoCommission;
    private Money finalPrice;

    public VehicleInspectionBooking(Long idd, String locator, Vehicle vehicle,
                                    VehicleInspectionStation vehicleInspectionStation,
                                    VehicleInspectionStationProduct vehicleInspectionStationProduct,
                                    ZonedDateTime date, ZonedDateTime cancelableLimitDate,
                                    UserCommission userCommission, Money priceWithNoCommission,
                                    Money finalPrice) {
        this.idd = idd;
        this.locator = locator;
        this.vehicle = vehicle;
        this.vehicleInspectionStation = vehicleInspectionStation;
        this.vehicleInspectionStationProduct = vehicleInspectionStationProduct;
        this.date = date;
        this.cancelableLimitDate = cancelableLimitDate;
        this.userCommission = userCommission;
        this.priceWithNoCommission = priceWithNoCommission;
        this.finalPrice = finalPrice;
    }

    public Long getIdd() {
        return idd;
    }

    public String getLocator() {
        return locator;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public VehicleInspectionStation getVehicleInspectionStation() {
        return vehicleInspectionStation;
    }

    public VehicleInspectionStationProduct getVehicleInspectionStationProduct() {
        return vehicleInspectionStationProduct;
    }

    public boolean hasBookingDate() {
        // Needs both the wrapper and its inner Date; a ZonedDateTime holding a null Date counts as
        // no date, the same case isActiveNow treats as pending.
        return date != null && date.getDate() != null;
    }

    public ZonedDateTime getDate() {
        return date;
    }

    public ZonedDateTime getCancelableLimitDate() {
        return cancelableLimitDate;
    }

    public UserCommission getUserCommission() {
        return userCommission;
    }

    public Money getPriceWithNoCommission() {
        return priceWithNoCommission;
    }

    public Money getFinalPrice() {
        return finalPrice;
    }

    /**
     * Pending while no date is set or the booked date has not passed (null means now).
     */
    public boolean isActiveNow(Date now) {
        // Passes null as start so only the end matters; with a booking at 10:00, a now of 09:59 is
        // active and 10:00 is not, because the end is tested with a strict before.
        return ValidityPeriod.isActive(null, date, now);
    }
}
