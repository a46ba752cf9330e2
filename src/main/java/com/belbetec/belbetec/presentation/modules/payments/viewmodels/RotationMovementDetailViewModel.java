/*
 * Carries the preformatted strings for a parking-rotation movement detail: parking, rotation
 * description and period, and vehicle. It also holds an optional season-ticket section and an
 * optional booking section, each paired with a boolean saying whether it applies. Two more flags
 * set the amount colour and whether the read-Crtm-card option is offered. All fields are final and
 * set once, and the getters return them unchanged.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * View data for the detail of one wallet movement, already formatted for display.
 */
public class RotationMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    private final String parkingName;
    private final String rotationDescription;
    private final String rotationPeriod;
    private final String vehicleBrandAndModel;
    private final String vehicleNumberPlate;
    /**
     * Says whether seasonTicketContractName applies; the name is stored whatever this flag holds,
     * so a view reads the flag before showing the name.
     */
    private final boolean hasAssociateSeasonticket;
    private final String seasonTicketContractName;
    /**
     * Same pairing for bookingPeriod: the period string is kept regardless of this flag.
     */
    private final boolean hasAssociateBooking;
    private final String bookingPeriod;
    private final boolean showMovementInNegativeColor;
    /**
     * Passed through unchanged; nothing in this class derives it from the other fields.
     */
    private final boolean showReadCrtmCard;

    /**
     * Thirteen positional arguments, nine Strings and four booleans; each association flag comes
     * just before the value it governs, and the two display flags come last. Reordering still
     * compiles but swaps text or toggles a section.
     */
    public RotationMovementDetailViewModel(String movementAmount, String movementDate, String parkingName, String rotationDescription, String rotationPeriod, String vehicleBrandAndModel, String vehicleNumberPlate, boolean hasAssociateSeasonticket, String seasonTicketContractName, boolean hasAssociateBooking, String bookingPeriod, boolean showMovementInNegativeColor, boolean showReadCrtmCard) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.parkingName = parkingName;
        this.rotationDescription = rotationDescription;
        this.rotationPeriod = rotationPeriod;
        this.vehicleBrandAndModel = vehicleBrandAndModel;
        this.vehicleNumberPlate = vehicleNumberPlate;
        this.hasAssociateSeasonticket = hasAssociateSeasonticket;
        this.seasonTicketContractName = seasonTicketContractName;
        this.hasAssociateBooking = hasAssociateBooking;
        this.bookingPeriod = bookingPeriod;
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

    public String getRotationDescription() {
        return rotationDescription;
    }

    public String getRotationPeriod() {
        return rotationPeriod;
    }

    public String getVehicleBrandAndModel() {
        return vehicleBrandAndModel;
    }

    public String getVehicleNumberPlate() {
        return vehicleNumberPlate;
    }

    public boolean hasAssociateSeasonticket() {
        return hasAssociateSeasonticket;
    }

    public String getSeasonTicketContractName() {
        return seasonTicketContractName;
    }

    public boolean hasAssociateBooking() {
        return hasAssociateBooking;
    }

    public String getBookingPeriod() {
        return bookingPeriod;
    }

    public boolean showMovementInNegativeColor() {
        return showMovementInNegativeColor;
    }

    public boolean showReadCrtmCard() {
        return showReadCrtmCard;
    }
}
