/*
 * Carries the preformatted strings for a Ser ticket movement detail, plus refund and colour flags.
 * The strings are the amount, the date, zone, rate, city, vehicle, start and end dates, and stay
 * duration. Every field is final and assigned once by the constructor. The getters return the
 * values unchanged, with no null or empty handling.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * View data for the detail of one wallet movement, already formatted for display.
 */
public class SerTicketMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    private final boolean isRefund;
    private final String movementZone;
    /**
     * Rate text as given; it is not parsed or checked against the amount.
     */
    private final String serRate;
    private final String ticketMovementCity;
    private final String vehicleBrandAndModel;
    private final String vehicleNumberPlate;
    private final String startDate;
    private final String endDate;
    /**
     * Passed in with startDate and endDate rather than computed from them, so the three strings
     * are not kept consistent here.
     */
    private final String stayDuration;
    private final boolean showMovementInNegativeColor;

    /**
     * Twelve positional arguments, ten of them Strings; startDate, endDate and stayDuration sit
     * together near the end. Swapping any two strings still compiles and shows the wrong text.
     */
    public SerTicketMovementDetailViewModel(String movementAmount, String movementDate, boolean isRefund, String movementZone, String serRate, String ticketMovementCity, String vehicleBrandAndModel, String vehicleNumberPlate, String startDate, String endDate, String stayDuration, boolean showMovementInNegativeColor) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.isRefund = isRefund;
        this.movementZone = movementZone;
        this.serRate = serRate;
        this.ticketMovementCity = ticketMovementCity;
        this.vehicleBrandAndModel = vehicleBrandAndModel;
        this.vehicleNumberPlate = vehicleNumberPlate;
        this.startDate = startDate;
        this.endDate = endDate;
        this.stayDuration = stayDuration;
        this.showMovementInNegativeColor = showMovementInNegativeColor;
    }

    public String getMovementAmount() {
        return movementAmount;
    }

    public String getMovementDate() {
        return movementDate;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public String getMovementZone() {
        return movementZone;
    }

    public String getSerRate() {
        return serRate;
    }

    public String getTicketMovementCity() {
        return ticketMovementCity;
    }

    public String getVehicleBrandAndModel() {
        return vehicleBrandAndModel;
    }

    public String getVehicleNumberPlate() {
        return vehicleNumberPlate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStayDuration() {
        return stayDuration;
    }

    public boolean showMovementInNegativeColor() {
        return showMovementInNegativeColor;
    }
}
