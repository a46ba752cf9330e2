/*
 * Declares the regulated street parking operations: finding zones at a location, getting fare
 * steps for a zone, rate, vehicle and time, buying a ticket and ending it.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.SerStepsResult;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.Date;
import java.util.List;

/**
 * Regulated street parking tickets.
 */
public interface SerRepository {

    /**
     * Takes a SerStepsResult, the same type getSerSteps returns, along with the fare, the request
     * time and the minute value.
     */
    SerTicket newSerTicket(Long walletId, Long vehicleId, Long serZoneId, Long rateId, Money fareMoney, Date requestTime,
                           int minute, Location location, SerStepsResult serStepsResult, String accessToken) throws RepositoryError;

    /**
     * Ends a running ticket now; the answer is the ticket as it ended.
     */
    SerTicket unparkSerTicket(Long serTicketId, String accessToken) throws RepositoryError;

    List<SerZone> getSerZones(Location location, String accessToken) throws RepositoryError;

    SerStepsResult getSerSteps(Long serZoneId, Long rateId, Long vehicleId, Date requestTime, String accessToken)
            throws RepositoryError;
}
