package com.belbetec.belbetec.domain.entities;

import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;

/**
 * A current stay in a parking made with a booked parking pass.
 */
public class BookedParkingPassStay extends Stay {

    public BookedParkingPass bookedParkingPass;
    public ZonedDateTime startDateStay;

    public BookedParkingPass getBookedParkingPass() {
        return bookedParkingPass;
    }

    public ZonedDateTime getStartDateStay() {
        return startDateStay;
    }
}
