package com.belbetec.belbetec.domain.entities;

import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;

/**
 * A current stay in a parking made with a booked parking pass.
 */
public class BookedParkingPassStay extends Stay {

    private BookedParkingPass bookedParkingPass;

    public BookedParkingPassStay(Long idd, ZonedDateTime startDateStay,
                                 BookedParkingPass bookedParkingPass) {
        super(idd, startDateStay);
        this.bookedParkingPass = bookedParkingPass;
    }

    public BookedParkingPass getBookedParkingPass() {
        return bookedParkingPass;
    }
}
