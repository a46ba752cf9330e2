/*
 * Carries the preformatted strings for an unpark movement detail, plus a flag for the amount's
 * colour. The strings are the amount, the date, zone and city, start and end dates, duration, the
 * not-consumed time, and the vehicle. Every field is final and set once by the constructor, and
 * the getters hand the values back unchanged.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * View data for the detail of one wallet movement, already formatted for display.
 */
public class UnparkMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    private final String ticketMovementZone;
    private final String ticketMovementCity;
    private final String startDate;
    private final String endDate;
    /**
     * Given as text, not derived from startDate and endDate, so nothing here checks that the three
     * agree.
     */
    private final String duration;
    /**
     * Preformatted by the caller like the other times; no arithmetic on it happens in this class.
     */
    private final String notConsumendTime;
    private final String vehicleBrandAndModel;
    private final String vehicleNumberPlate;
    private final boolean showMovementInNegativeColor;

    /**
     * Eleven positional arguments: ten Strings followed by one boolean. A swapped pair of strings
     * compiles and shows the wrong text.
     */
    public UnparkMovementDetailViewModel(String movementAmount, String movementDate, String ticketMovementZone, String ticketMovementCity, String startDate, String endDate, String duration, String notConsumendTime, String vehicleBrandAndModel, String vehicleNumberPlate, boolean showMovementInNegativeColor) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.ticketMovementZone = ticketMovementZone;
        this.ticketMovementCity = ticketMovementCity;
        this.startDate = startDate;
        this.endDate = endDate;
        this.duration = duration;
        this.notConsumendTime = notConsumendTime;
        this.vehicleBrandAndModel = vehicleBrandAndModel;
        this.vehicleNumberPlate = vehicleNumberPlate;
        this.showMovementInNegativeColor = showMovementInNegativeColor;
    }

    public String getMovementAmount() {
        return movementAmount;
    }

    public String getMovementDate() {
        return movementDate;
    }

    public String getTicketMovementZone() {
        return ticketMovementZone;
    }

    public String getTicketMovementCity() {
        return ticketMovementCity;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDuration() {
        return duration;
    }

    public String getNotConsumendTime() {
        return notConsumendTime;
    }

    public String getVehicleBrandAndModel() {
        return vehicleBrandAndModel;
    }

    public String getVehicleNumberPlate() {
        return vehicleNumberPlate;
    }

    public boolean showMovementInNegativeColor() {
        return showMovementInNegativeColor;
    }
}
