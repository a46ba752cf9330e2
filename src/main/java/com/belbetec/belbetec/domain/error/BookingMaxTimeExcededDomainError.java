package com.belbetec.belbetec.domain.error;

/**
 * The booking lasts longer than the parking allows; the minutes are the maximum duration.
 */
public class BookingMaxTimeExcededDomainError extends DomainError {

    private long minutes;

    public BookingMaxTimeExcededDomainError(long minutes) {
        super("BookingMaxTimeExceded: " + minutes + " min");
        this.minutes = minutes;
    }

    public long getMinutes() {
        return minutes;
    }
}
