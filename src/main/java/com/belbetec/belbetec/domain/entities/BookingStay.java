package com.belbetec.belbetec.domain.entities;

/**
 * A current stay in a parking made with a booking.
 */
public class BookingStay extends Stay {

    public Booking booking;

    public Booking getBooking() {
        return booking;
    }
}
