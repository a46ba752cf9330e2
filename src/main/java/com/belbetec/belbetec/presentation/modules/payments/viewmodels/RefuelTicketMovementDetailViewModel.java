/*
 * Carries the preformatted strings for a refuel-ticket movement detail, plus a colour flag. These
 * are the amount, the date and a separate title for it, a movement type description, the petrol
 * station and the refuel ticket's full name. Every field is final and assigned once by the
 * constructor, and the getters return the values unchanged, nulls included.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * View data for the detail of one wallet movement, already formatted for display.
 */
public class RefuelTicketMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    /**
     * Label for movementDate, passed in apart from the date itself, so the screen shows whatever
     * heading the builder chose.
     */
    private final String movementDateTitle;
    private final String movementTypeDescription;
    private final String petrolStationName;
    private final String refuelTicketFullName;
    private final boolean showMovementInNegativeColor;

    /**
     * Seven positional arguments, six of them Strings, so swapping two strings compiles but shows
     * the wrong text in the wrong place.
     */
    public RefuelTicketMovementDetailViewModel(String movementAmount, String movementDate, String movementDateTitle, String movementTypeDescription, String petrolStationName, String refuelTicketFullName, boolean showMovementInNegativeColor) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.movementDateTitle = movementDateTitle;
        this.movementTypeDescription = movementTypeDescription;
        this.petrolStationName = petrolStationName;
        this.refuelTicketFullName = refuelTicketFullName;
        this.showMovementInNegativeColor = showMovementInNegativeColor;
    }

    public String getMovementAmount() {
        return movementAmount;
    }

    public String getMovementDate() {
        return movementDate;
    }

    public String getMovementDateTitle() {
        return movementDateTitle;
    }

    public String getMovementTypeDescription() {
        return movementTypeDescription;
    }

    public String getPetrolStationName() {
        return petrolStationName;
    }

    public String getRefuelTicketFullName() {
        return refuelTicketFullName;
    }

    public boolean showMovementInNegativeColor() {
        return showMovementInNegativeColor;
    }
}
