/*
 * Reads the user's mobes and their movements, and links a mobe to a vehicle or a wallet. Each call
 * needs an access token and may fail with RepositoryError.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.List;

/**
 * The user's toll devices (mobes) and their movements.
 */
public interface PagateliaRepository {

    List<PagateliaMobe> getMyMobes(String accessToken) throws RepositoryError;

    /**
     * The movements of the mobe with id mobeId are read page by page, pageSize at a time.
     */
    List<WalletMovement> getMobeMovements(Long mobeId, int page, int pageSize, String accessToken) throws RepositoryError;

    PagateliaMobe getMobe(Long mobeId, String accessToken) throws RepositoryError;

    /**
     * The association returns a PagateliaMobe rather than nothing.
     */
    PagateliaMobe associateVehicleToMobe(Long mobeId, Long vehicleId, String accessToken) throws RepositoryError;

    PagateliaMobe associateWalletToMobe(Long mobeId, Long walletId, String accessToken) throws RepositoryError;
}
