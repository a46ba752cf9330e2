package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.LocalRotation;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.ParkingContractParkInfo;
import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.repository.errors.RepositoryError;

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
}
