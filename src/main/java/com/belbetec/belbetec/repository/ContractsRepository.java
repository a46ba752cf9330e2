package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.LocalRotation;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.List;

/**
 * Parking contracts: starting a rotation and opening the doors a contract gives access to.
 */
public interface ContractsRepository {

    LocalRotation createRotation(Long walletId, Long vehicleId, Long parkingId, String accessToken) throws RepositoryError;

    List<Door> getDoorsOfContract(ParkingContract contract, String accessToken) throws RepositoryError;

    void openDoor(ParkingContract contract, Long doorId, String accessToken) throws RepositoryError;
}
