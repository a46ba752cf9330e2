/*
 * Groups the user's current stays into four lists, one per contract kind, and can flatten them
 * into a single list of Stay for callers that need every stay regardless of kind.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The stays the user has right now in parkings, by the kind of contract they entered with.
 */
public class CurrentParkings implements Serializable {

    /**
     * Any of the four lists may be null; each getter returns the stored list as given, without
     * copying.
     */
    private List<SeasonTicketStay> seasonTicketStayList;
    private List<BookingStay> bookingStayList;
    private List<RotationStay> rotationStayList;
    private List<BookedParkingPassStay> bookedParkingPassStayList;

    public CurrentParkings(List<SeasonTicketStay> seasonTicketStayList,
                           List<BookingStay> bookingStayList, List<RotationStay> rotationStayList,
                           List<BookedParkingPassStay> bookedParkingPassStayList) {
        this.seasonTicketStayList = seasonTicketStayList;
        this.bookingStayList = bookingStayList;
        this.rotationStayList = rotationStayList;
        this.bookedParkingPassStayList = bookedParkingPassStayList;
    }

    public List<SeasonTicketStay> getSeasonTicketStayList() {
        return seasonTicketStayList;
    }

    public List<BookingStay> getBookingStayList() {
        return bookingStayList;
    }

    public List<RotationStay> getRotationStayList() {
        return rotationStayList;
    }

    public List<BookedParkingPassStay> getBookedParkingPassStayList() {
        return bookedParkingPassStayList;
    }

    /**
     * Every stay of the four kinds, in the order season ticket, booking, rotation, parking pass.
     */
    public List<Stay> getAllCurrentStays() {
        // A new list on each call, so callers can change it without touching these fields; the
        // Stay objects themselves are shared.
        List<Stay> stays = new ArrayList<>();
        // Null lists are skipped instead of failing: two season ticket stays, a null booking list,
        // one rotation stay and an empty pass list give a list of three.
        if (seasonTicketStayList != null) stays.addAll(seasonTicketStayList);
        if (bookingStayList != null) stays.addAll(bookingStayList);
        if (rotationStayList != null) stays.addAll(rotationStayList);
        if (bookedParkingPassStayList != null) stays.addAll(bookedParkingPassStayList);
        // Empty, never null, when all four lists are null or empty.
        return stays;
    }
}
