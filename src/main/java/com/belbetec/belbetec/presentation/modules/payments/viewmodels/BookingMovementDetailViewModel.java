/*
 * Carries a parking booking movement's display values: preformatted strings for the movement, the
 * parking, the booking period and the vehicle, and three flags that steer the layout. All are
 * fixed by the constructor and read back unchanged; no formatting or derivation happens in the
 * class.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * View data for the detail of one wallet movement, already formatted for display.
 */
public class BookingMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    private final String parkingName;
    /**
     * Independent of showMovementInNegativeColor; both are stored as given, and nothing here ties
     * one to the other.
     */
    private final boolean isRefund;
    private final String bookingPeriod;
    private final String vehicleBrandAndModel;
    private final String vehicleNumberPlate;
    private final boolean showMovementInNegativeColor;
    /**
     * Whether the screen offers reading the Crtm card; set by the caller, not derived from the
     * booking fields.
     */
    private final boolean showReadCrtmCard;

    /**
     * Nine positional parameters with Strings and booleans in adjacent runs; types alone won't
     * catch a swap within a run, so the argument order must match exactly.
     */
    public BookingMovementDetailViewModel(String movementAmount, String movementDate, String parkingName, boolean isRefund, String bookingPeriod, String vehicleBrandAndModel, String vehicleNumberPlate, boolean showMovementInNegativeColor, boolean showReadCrtmCard) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.parkingName = parkingName;
        this.isRefund = isRefund;
        this.bookingPeriod = bookingPeriod;
        this.vehicleBrandAndModel = vehicleBrandAndModel;
        this.vehicleNumberPlate = vehicleNumberPlate;
        this.showMovementInNegativeColor = showMovementInNegativeColor;
        this.showReadCrtmCard = showReadCrtmCard;
    }

    public String getMovementAmount() {
        return movementAmount;
    }

    public String getMovementDate() {
        return movementDate;
    }

    public String getParkingName() {
        return parkingName;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public String getBookingPeriod() {
        return bookingPeriod;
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

    public boolean showReadCrtmCard() {
        return showReadCrtmCard;
    }
}
