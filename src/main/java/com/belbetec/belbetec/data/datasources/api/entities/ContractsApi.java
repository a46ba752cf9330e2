/*
 * Holds one contract list per kind, as the API answers them, and flattens them into a single list
 * of Contract.
 */
package com.belbetec.belbetec.data.datasources.api.entities;

import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.SeasonTicketParkingContract;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's contracts as the API answers them: one list a kind.
 */
public class ContractsApi {

    private List<Booking> bookings;
    private List<Rotation> rotations;
    private List<SeasonTicketParkingContract> seasonTicketContracts;
    private List<BookedParkingPass> bookedParkingPasses;
    private List<SerTicket> serTickets;

    public List<Contract> toContracts() {
        List<Contract> contracts = new ArrayList<>();
        // Kinds are appended in this fixed order, bookings first and ser tickets last; each list
        // keeps its own order and duplicates are kept.
        for (List<? extends Contract> kind : new List[]{bookings, rotations, seasonTicketContracts, bookedParkingPasses, serTickets}) {
            // A kind absent from the answer leaves its list null, and it is skipped so addAll does
            // not fail; all five null gives an empty list.
            if (kind != null) {
                contracts.addAll(kind);
            }
        }
        return contracts;
    }
}
