package com.belbetec.belbetec.domain.entities;

/**
 * A current stay in a parking made with a booking.
 */
public class BookingStay extends Stay {

    private Booking booking;

    public BookingStay(Long idd, ZonedDateTime startDateStay, Booking booking) {
        super(idd, startDateStay);
        this.booking = booking;
    }

    public Booking getBooking() {
        return booking;
    }
}
