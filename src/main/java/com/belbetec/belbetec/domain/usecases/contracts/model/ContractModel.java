/*
 * Marks parking contracts as currently in or not by looking for a stay in the repository's current
 * parkings whose linked contract has the same id. The batch method walks a contract list and sends
 * each parking contract through the single-contract method. That method resets the flag and then
 * asks the type dispatcher for a matching stay, and the dispatcher picks one of four lookups by
 * the contract's runtime type. Each lookup fetches current parkings from the stay repository
 * again, so results reflect the repository at call time. A separate method passes alarm resets
 * straight to the ticket model.
 */
package com.belbetec.belbetec.domain.usecases.contracts.model;

import com.belbetec.belbetec.domain.entities.BookedParkingPassStay;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.BookingStay;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.RotationStay;
import com.belbetec.belbetec.domain.entities.SeasonTicketParkingContract;
import com.belbetec.belbetec.domain.entities.SeasonTicketStay;
import com.belbetec.belbetec.domain.entities.Stay;
import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;
import com.belbetec.belbetec.domain.usecases.ser.model.SerTicketModel;
import com.belbetec.belbetec.repository.StayRepository;

import java.util.List;

import javax.inject.Inject;

public class ContractModel {

    private StayRepository stayRepository;
    private SerTicketModel serTicketModel;

    @Inject
    public ContractModel(StayRepository stayPreferences, SerTicketModel serTicketModel) {
        this.stayRepository = stayPreferences;

        this.serTicketModel = serTicketModel;
    }

    /**
     * Updates the given list in place and returns the same list. Entries that are not parking
     * contracts are left as they are, and an empty list comes back unchanged.
     */
    public List<Contract> setCurrentlyInValues(List<Contract> contracts) {
        for (Contract c: contracts) {
            if (c instanceof ParkingContract) {
                setCurrentlyInValue((ParkingContract) c);
            }
        }
        return contracts;
    }

    public ParkingContract setCurrentlyInValue(ParkingContract parkingContract) {
        // The flag is cleared first so that a contract whose stay has ended loses an earlier true
        // value.
        parkingContract.setIsCurrentlyIn(false); //Si no tiene ninguna stay asociada la ponemos a false
        if (getCurrentStayAsociatedWithContract(parkingContract) != null) {
            parkingContract.setIsCurrentlyIn(true);
        }
        return parkingContract;
    }

    /**
     * Returns null for any parking contract type other than the four handled here, so such
     * contracts always end up not currently in.
     */
    public Stay getCurrentStayAsociatedWithContract(ParkingContract parkingContract) {
        if (parkingContract instanceof SeasonTicketParkingContract) {
            return getCurrentlyStayAsociatedWithSeasonTicketContractId(((SeasonTicketParkingContract) parkingContract).getIdd());
        } else if (parkingContract instanceof Booking) {
            return getCurrentlyStayAsociatedWithBooking(((Booking) parkingContract).getIdd());
        } else if (parkingContract instanceof Rotation) {
            return getCurrentlyStayAsociatedWithRotation(((Rotation) parkingContract).getIdd());
        } else if (parkingContract instanceof BookedParkingPass){
            return getCurrentlyStayAsociatedWithBookedParkingPass(((BookedParkingPass) parkingContract).getIdd());
        } else {
            return null;
        }
    }

    /**
     * Returns the first stay whose season ticket contract id equals the given id. For example,
     * with stays linked to ids 3 and 7 and an argument of 7, the second stay is returned. A null
     * argument never matches, and each stay's linked contract id must be non-null because equals
     * is called on it.
     */
    private SeasonTicketStay getCurrentlyStayAsociatedWithSeasonTicketContractId(Long seasonTicketContractId) {
        List<SeasonTicketStay> seasonTicketStays = stayRepository.getCurrentParkings().getSeasonTicketStayList();
        for (SeasonTicketStay sts: seasonTicketStays) {
            if ((sts.getSeasonTicketContract().getIdd()).equals(seasonTicketContractId)) {
                return sts;
            }
        }
        return null;
    }

    /**
     * Runs the same first-match search as the season ticket lookup, here over booking stays keyed
     * by the booking id.
     */
    private BookingStay getCurrentlyStayAsociatedWithBooking(Long bookingId) {
        List<BookingStay> bookingStays = stayRepository.getCurrentParkings().getBookingStayList();
        for (BookingStay bs: bookingStays) {
            if ((bs.getBooking().getIdd()).equals(bookingId)) {
                return bs;
            }
        }
        return null;
    }

    private RotationStay getCurrentlyStayAsociatedWithRotation(Long rotationId) {
        List<RotationStay> rotationStays = stayRepository.getCurrentParkings().getRotationStayList();
        for (RotationStay rs: rotationStays) {
            if ((rs.getRotation().getIdd()).equals(rotationId)) {
                return rs;
            }
        }
        return null;
    }

    private BookedParkingPassStay getCurrentlyStayAsociatedWithBookedParkingPass(Long bookedParkingPassId) {
        List<BookedParkingPassStay> bookedParkingPassStays = stayRepository.getCurrentParkings().getBookedParkingPassStayList();
        for (BookedParkingPassStay e: bookedParkingPassStays) {
            if ((e.getBookedParkingPass().getIdd()).equals(bookedParkingPassId)) {
                return e;
            }
        }

        return null;
    }

    public void resetSerTicketAndBookingsAlarms(String serTicketId) {
        serTicketModel.resetAllTicketAlarms(serTicketId);
    }
}
