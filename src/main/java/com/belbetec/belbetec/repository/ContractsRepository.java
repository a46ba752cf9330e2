package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.BookingAvailabilityForUpdateDates;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.LocalRotation;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.ParkingContractParkInfo;
import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.Date;
import java.util.List;

/**
 * Parking contracts: starting a rotation and opening the doors a contract gives access to.
 */
public interface ContractsRepository {

    LocalRotation createRotation(Long walletId, Long vehicleId, Long parkingId, String accessToken) throws RepositoryError;

    List<Door> getDoorsOfContract(ParkingContract contract, String accessToken) throws RepositoryError;

    void openDoor(ParkingContract contract, Long doorId, String accessToken) throws RepositoryError;

    /**
     * Cancels a contract that has not been used yet.
     */
    void cancelContract(ParkingContract contract, String accessToken) throws RepositoryError;

    /**
     * The note and photo the user keeps on the phone about where a parking contract's car was
     * left; null when there is none.
     */
    ParkingContractParkInfo getParkingContractParkInfo(String parkingContractId) throws RepositoryError;

    /**
     * Keeps the note and photo; an info with neither is removed.
     */
    void saveParkingContractParkInfo(ParkingContractParkInfo parkingContractParkInfo) throws RepositoryError;

    RefuelTicket getRefuelTicket(Long refuelTicketId, String accessToken) throws RepositoryError;
    /**
     * The user's contracts fresh from the server, kept on the device for the screens that read
     * them offline.
     */
    List<Contract> getMyContracts(String accessToken) throws RepositoryError;

    /**
     * Moves the end of a booking later; the extra time is paid with the booking's wallet.
     */
    void extendBooking(Booking booking, Date endDate, String accessToken) throws RepositoryError;

    /**
     * What moving a booking to these dates would cost or give back.
     */
    BookingAvailabilityForUpdateDates getBookingAvailabilityForUpdateDates(Booking booking, Date startDate, Date endDate,
                                                                           String accessToken) throws RepositoryError;

    void updateBookingDates(Booking booking, Date startDate, Date endDate, String accessToken) throws RepositoryError;

    /**
     * Gives a booking or season ticket contract another of the user's vehicles.
     */
    void changeVehicle(ParkingContract contract, Long vehicleId, String accessToken) throws RepositoryError;
}
