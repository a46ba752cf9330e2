package com.belbetec.belbetec.domain.error;

/**
 * The booking starts further ahead than the parking allows; the minutes are the maximum advance.
 */
public class BookingExcededAdvanceTimeDomainError extends DomainError {

    private long minutes;

    public BookingExcededAdvanceTimeDomainError(long minutes) {
        super("BookingExcededAdvanceTime: " + minutes + " min");
        this.minutes = minutes;
    }

    public long getMinutes() {
        return minutes;
    }
}
