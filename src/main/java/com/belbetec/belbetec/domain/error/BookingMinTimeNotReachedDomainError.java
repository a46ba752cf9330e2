package com.belbetec.belbetec.domain.error;

/**
 * The booking is shorter than the parking requires; the minutes are the minimum duration.
 */
public class BookingMinTimeNotReachedDomainError extends DomainError {

    private long minutes;

    public BookingMinTimeNotReachedDomainError(long minutes) {
        super("BookingMinTimeNotReached: " + minutes + " min");
        this.minutes = minutes;
    }

    public long getMinutes() {
        return minutes;
    }
}
